package com.like;

/**
 * Stand-in for the LikeButton library's OnLikeListener (the library is not served): the button
 * calls liked or unLiked when a tap turns it on or off.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
