package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One page of the comments on an exhibition (exhibit/comment.app), each with its first replies.
 */
public class GetExhibitionCommentVO {

    private CommentAreaBean commentArea;
    private GetExhibitionInfoVO.PageBean pageBean;

    public CommentAreaBean getCommentArea() {
        return commentArea;
    }

    public GetExhibitionInfoVO.PageBean getPageBean() {
        return pageBean;
    }

    public static class CommentAreaBean {

        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * A comment with its time, its number of replies and the first of them.
         */
        public static class CommentsBean extends GetCommentVO.CommentAreaBean.CommentsBean {
        }
    }
}
