package com.fenvivel.aiyiapp.request;

/**
 * One page of the comments on an exhibition (exhibit/comment.app).
 */
public class GetExhibitionCommentRequest extends GetExhibitionInfoRequest {
}
