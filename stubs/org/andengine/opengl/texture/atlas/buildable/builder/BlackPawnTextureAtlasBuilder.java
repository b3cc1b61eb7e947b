/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Packs the sources, largest first, into a binary tree of free rectangles. Each source takes its
 * size plus the padding on both sides plus the spacing to the next one; the border spacing is
 * kept free along the atlas's edges.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {

	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final List<S> sources = new ArrayList<>(pSources);
		sources.sort((a, b) -> Integer.compare(b.getTextureWidth() * b.getTextureHeight(), a.getTextureWidth() * a.getTextureHeight()));
		final Node root = new Node(0, 0, pTextureAtlas.getWidth() - 2 * this.mBorderSpacing + this.mSourceSpacing, pTextureAtlas.getHeight() - 2 * this.mBorderSpacing + this.mSourceSpacing);
		for (final S source : sources) {
			final int cellPadding = 2 * this.mSourcePadding + this.mSourceSpacing;
			final Node node = root.insert(source.getTextureWidth() + cellPadding, source.getTextureHeight() + cellPadding);
			if (node == null) {
				throw new TextureAtlasBuilderException(source + " does not fit in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			}
			final int offset = this.mBorderSpacing + this.mSourcePadding;
			source.setTexturePosition(node.mX + offset, node.mY + offset);
		}
	}

	private static class Node {

		private final int mX, mY, mWidth, mHeight;
		private Node mChildA, mChildB;
		private boolean mTaken;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		/** Returns a free node of exactly the given size, split off this one, or null. */
		Node insert(final int pWidth, final int pHeight) {
			if (this.mChildA != null) {
				final Node node = this.mChildA.insert(pWidth, pHeight);
				return node != null ? node : this.mChildB.insert(pWidth, pHeight);
			}
			if (this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mTaken = true;
				return this;
			}
			final int restWidth = this.mWidth - pWidth;
			final int restHeight = this.mHeight - pHeight;
			if (restWidth > restHeight) {
				this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mChildB = new Node(this.mX + pWidth, this.mY, restWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, restHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
