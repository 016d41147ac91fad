package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * A message's comments and likers, each list in its own pages.
 */
public class GetCommentVO {

    private CommentAreaBean commentArea;
    private MomentsListVO.PageBeanBean commentPageBean;
    private MomentsListVO.PageBeanBean likePageBean;

    public CommentAreaBean getCommentArea() {
        return commentArea;
    }

    public MomentsListVO.PageBeanBean getCommentPageBean() {
        return commentPageBean;
    }

    public MomentsListVO.PageBeanBean getLikePageBean() {
        return likePageBean;
    }

    /**
     * The counts of all comments and likes, with the page of each list.
     */
    public static class CommentAreaBean {

        private int commentsNum;
        private int likeNum;
        private List<CommentsBean> comments;
        private List<LikerBean> liker;

        public int getCommentsNum() {
            return commentsNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public List<LikerBean> getLiker() {
            return liker;
        }

        /**
         * A comment with its like count, whether the visitor liked it (isLike 1) and its first
         * replies.
         */
        public static class CommentsBean extends MomentsListVO.MessagesBean.CommentsBean {

            private String id;
            private String commentTime;
            private int replyNum;
            private List<GetReplyListVO.RepliesBean> replies;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public List<GetReplyListVO.RepliesBean> getReplies() {
                return replies;
            }
        }

        /**
         * A user who liked the message.
         */
        public static class LikerBean extends MomentsListVO.MessagesBean.CustomerBean {
        }
    }
}
