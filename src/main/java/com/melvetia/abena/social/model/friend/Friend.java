package com.melvetia.abena.social.model.friend;

/**
 * One entry of the friends list in FriendResponse. No field of it is read by the code in the tree (the
 * list is only handed to the friends adapter), so none is declared here.
 */
public class Friend {
}
