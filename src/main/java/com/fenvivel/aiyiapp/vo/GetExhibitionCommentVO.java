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
        public static class CommentsBean extends GetExhibitionInfoVO.OExhibitionBean.CommentsBean {

            private String id;
            private String commentTime;
            private String replyNum;
            private List<RepliesBean> replies;

            public String getId() {
                return id;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public String getReplyNum() {
                return replyNum;
            }

            public List<RepliesBean> getReplies() {
                return replies;
            }

            /**
             * A reply and its writer.
             */
            public static class RepliesBean {

                private GetExhibitionInfoVO.OExhibitionBean.CustomerBean fromCustomer;
                private String content;

                public GetExhibitionInfoVO.OExhibitionBean.CustomerBean getFromCustomer() {
                    return fromCustomer;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
