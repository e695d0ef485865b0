/*
 * Turns a comment count into label text: zero or negative shows 评论, 1 to 9999 show the number
 * itself, and 10000 or more show 9999+.
 */
package com.ixsafen.dznews.mvp.tools;

public class CommentCountUtil {

    /**
     * 处理评论
     * @param  count 评论数量
     */
    public static String formatCount(long count){
        if(count <= 0){
            return "评论";
        } else if(count < 10000){
            return count + "";
        } else{
            return "9999+";
        }
    }
}
