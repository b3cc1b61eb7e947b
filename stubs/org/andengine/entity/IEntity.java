/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.entity;

public interface IEntity {

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	/** Takes this entity out of its parent's children; false when it has no parent. */
	public boolean detachSelf();

	public boolean detachChild(final IEntity pEntity);

	/** @throws IllegalStateException when it is disposed already. */
	public void dispose();

	public boolean isDisposed();
}
