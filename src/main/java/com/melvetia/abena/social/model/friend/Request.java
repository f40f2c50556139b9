package com.melvetia.abena.social.model.friend;

/**
 * One pending friend request in FriendResponse: the uid, name and picture of the user who sent it,
 * the same fields as a Friend entry; profileImageStatus is 0 while the picture awaits approval.
 */
public class Request extends Friend {
}
