package d.e;

import com.like.LikeButton;

/**
 * Stand-in for the shrunken name of the LikeButton library's OnLikeListener: a is liked(button),
 * b is unLiked(button).
 */
public interface d_2 {
    /** liked */
    void a(LikeButton likeButton);

    /** unLiked */
    void b(LikeButton likeButton);
}
