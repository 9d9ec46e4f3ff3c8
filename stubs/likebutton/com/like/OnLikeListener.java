// Stand-in for the LikeButton library (com.like), which no registry serves.
package com.like;

/**
 * Hears when a person likes or unlikes with a {@link LikeButton}.
 */
public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
