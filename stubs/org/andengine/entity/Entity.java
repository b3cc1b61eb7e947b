/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.entity;

import java.util.ArrayList;

/**
 * An entity with its children in order and its parent. No modifiers or update handlers run here,
 * so an entity holds none of them.
 */
public class Entity implements IEntity {

	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private IEntity mParent;
	private boolean mDisposed;

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/** @throws IllegalStateException when the entity has a parent already. */
	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	@Override
	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	@Override
	public void dispose() {
		if (this.mDisposed) {
			throw new IllegalStateException(this + " is disposed already");
		}
		this.mDisposed = true;
	}

	@Override
	public boolean isDisposed() {
		return this.mDisposed;
	}

	/**
	 * Empty here; AndEngine's Entity clears its entity modifiers.
	 */
	public void clearEntityModifiers() {
	}

	/**
	 * Empty here; AndEngine's Entity clears its update handlers.
	 */
	public void clearUpdateHandlers() {
	}
}
