/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Hands on to Box2D's World (whose class loads the natives once). No sprites follow bodies here,
 * so it holds no physics connectors, and it steps nothing, so there is no step state to reset.
 */
public class PhysicsWorld {

	protected final World mWorld;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	public Body createBody(final BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}

	/** A copy of the bodies, so that they may be destroyed while iterating. */
	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<>();
		this.mWorld.getBodies(bodies);
		final ArrayList<Body> list = new ArrayList<>(bodies.size);
		for (final Body body : bodies) {
			list.add(body);
		}
		return list.iterator();
	}

	public void destroyBody(final Body pBody) {
		this.mWorld.destroyBody(pBody);
	}

	public void clearForces() {
		this.mWorld.clearForces();
	}

	/**
	 * Empty here; AndEngine's PhysicsWorld clears the connectors that tie sprites to bodies.
	 */
	public void clearPhysicsConnectors() {
	}

	public void reset() {
	}

	public void dispose() {
		this.mWorld.dispose();
	}
}
