package com.melvetia.abena.social.model.friend;

/**
 * One pending friend request in FriendResponse. No field of it is read by the code in
 * the tree (the list is only handed to the requests adapter), so none is declared here.
 */
public class Request {
}
