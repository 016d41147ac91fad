package com.fenvivel.aiyiapp.vo;

import java.util.List;

/**
 * One comment of a message with all its replies and the users who liked it.
 */
public class GetReplyListVO extends GetCommentVO.CommentAreaBean.CommentsBean {

    private String messageId;
    private List<MomentsListVO.MessagesBean.CustomerBean> likeList;

    public String getMessageId() {
        return messageId == null ? "" : messageId;
    }

    public List<MomentsListVO.MessagesBean.CustomerBean> getLikeList() {
        return likeList;
    }

    /**
     * A reply to the comment (replyType "1") or to another reply (replyType "2"): who wrote it, to
     * whom, and its likes.
     */
    public static class RepliesBean extends MomentsListVO.LikesBean {

        private String id;
        private String replyType;
        private String content;
        private String replyTime;
        private MomentsListVO.MessagesBean.CustomerBean fromCustomer;
        private MomentsListVO.MessagesBean.CustomerBean toCustomer;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getReplyType() {
            return replyType == null ? "" : replyType;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getReplyTime() {
            return replyTime == null ? "" : replyTime;
        }

        public MomentsListVO.MessagesBean.CustomerBean getFromCustomer() {
            return fromCustomer;
        }

        public MomentsListVO.MessagesBean.CustomerBean getToCustomer() {
            return toCustomer;
        }
    }
}
