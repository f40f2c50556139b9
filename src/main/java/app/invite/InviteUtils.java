/*
 * Static helpers for invites: thin wrappers over ChatDao plus launchers that share an invite text.
 * Each database helper creates its own ChatDao, opens it for writing, runs one call and closes it,
 * so callers keep no connection state. The insert, delete and mark helpers let exceptions reach
 * the caller. The count and lookup helpers catch them, print the trace and return 0 or null.
 * showInviteDialog routes the user's choice to the SMS, WhatsApp or generic share launcher.
 */
package app.invite;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.Locale;

import app.database.ChatDao;

public class InviteUtils {

    /**
     * The four delete helpers differ only in the ChatDao call: inbox, outbox, Nkra message and
     * Nkra sent rows. markInvited and clearInvite also delete rows, through deleteNkraMessage and
     * deleteNkraSent.
     */
    public static void removeInvite(Context context, String id) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.deleteInboxMessage(id);
        dao.close();
    }

    public static void removeSelection(Context context, String id) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.deleteOutboxMessage(id);
        dao.close();
    }

    public static void markInvited(Context context, String id) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.deleteNkraMessage(id);
        dao.close();
    }

    public static void clearInvite(Context context, String id) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.deleteNkraSent(id);
        dao.close();
    }


    /**
     * Returns the number of rows getInboxMessageByNid yields for the given value. It returns 0
     * both when nothing matches and when any step throws, so callers cannot tell the two apart.
     */
    public static int countInvitesByNumber(Context context, String number) {
        int inboxCount = 0;
        try {
            ChatDao dao = new ChatDao(context);
            dao.openWritableDatabase();
            Cursor inboxCursor = dao.getInboxMessageByNid(number);
            inboxCount = inboxCursor.getCount();
            inboxCursor.close();
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inboxCount;
    }

    /**
     * Passes the name to getNkraContactByNumber and returns the row count, or 0 on any exception.
     */
    public static int countInvitesByName(Context context, String name) {
        int inboxCount = 0;
        try {
            ChatDao dao = new ChatDao(context);
            dao.openWritableDatabase();
            Cursor inboxCursor = dao.getNkraContactByNumber(name);
            inboxCount = inboxCursor.getCount();
            inboxCursor.close();
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inboxCount;
    }

    /**
     * Returns column 2 of the first matching Nkra contact row when isPhone is true, and column 3
     * otherwise, so the column order of getNkraContactByUid's cursor must stay fixed. A null or
     * empty id returns null without touching the database. No matching row or an exception also
     * yields null.
     */
    public static String getInviteField(Context context, String id, boolean isPhone) {
        if (id == null || id.isEmpty())
            return null;
        String phoneNumber = null;
        try {
            ChatDao dao = new ChatDao(context);
            dao.openWritableDatabase();
            Cursor inboxCursor = dao.getNkraContactByUid(id);

            if (inboxCursor.getCount() > 0) {
                // A fresh cursor sits before the first row, so moveToFirst is required before
                // getString.
                inboxCursor.moveToFirst();
                if(isPhone)
                    phoneNumber = inboxCursor.getString(2);
                else
                    phoneNumber = inboxCursor.getString(3);
            }
            inboxCursor.close();
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    /**
     * Counts Nkra messages with this nid; returns 0 on failure.
     */
    public static int countInvitesByEmail(Context context, String nid) {
        int inboxCount = 0;
        try {
            ChatDao dao = new ChatDao(context);
            dao.openWritableDatabase();
            Cursor inboxCursor = dao.getNkraMessageByNid(nid);
            inboxCount = inboxCursor.getCount();
            inboxCursor.close();
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inboxCount;
    }

    /**
     * Counts only unread inbox messages, as returned by getUnreadInboxMessages.
     */
    public static int countAllInvites(Context context) {
        int inboxCount = 0;
        try {
            ChatDao dao = new ChatDao(context);
            dao.openWritableDatabase();
            Cursor inboxCursor = dao.getUnreadInboxMessages();
            inboxCount = inboxCursor.getCount();
            inboxCursor.close();
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inboxCount;
    }

    /**
     * Arguments pass through to insertInboxMessage in the same order, with no checks here;
     * database errors reach the caller.
     */
    public static void insertInvite(Context context, String nid, String uid, String name, String number, String photoPath, String msg,String date,String unread) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.insertInboxMessage(nid, uid, name, number, photoPath, msg,date,unread);
        dao.close();
    }

    public static void insertContact(Context context, String uid, String name, String number, String photoPath, String msg, String date) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.insertOutboxMessage(uid,name,number,photoPath,msg,date);
        dao.close();
    }

    public static void insertRecord(Context context, String uid, String name, String number, String photoPath) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.insertNkraContact(uid,name,number,photoPath);
        dao.close();
    }

    /**
     * Writes through insertNkraMessage with the same argument order as insertInvite. updateContact
     * does the same through insertNkraSent.
     */
    public static void updateInvite(Context context, String nid, String uid, String name, String number, String photoPath, String msg,String date,String unread) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.insertNkraMessage(nid,uid,name,number,photoPath,msg,date,unread);
        dao.close();
    }

    public static void updateContact(Context context,String uid, String name, String number, String photoPath,  String msg,String date) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.insertNkraSent(uid,name,number,photoPath,msg,date);
        dao.close();
    }

    public static void showInviteDialog(final Context context, final String id) {
        // Each label's position is the index passed to onClick: 0 is WhatsApp, 1 is SMS and 2 is
        // the share sheet. Reordering this array requires changing the branches below. id is used
        // as the phone number for SMS and WhatsApp and is ignored by the share option.
        final CharSequence[] items = {"Whatsapp", "SMS", "Other"};

        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        builder.setTitle("Invite Via..");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                if (item == 1) {
                    sendInviteSms(context, id);
                } else if (item == 0) {
                    sendInviteWhatsApp(context, id);
                } else if (item == 2) {
                    shareInviteLink(context);
                }
            }
        });
        builder.create().show();
    }

    public static void sendInviteSms(Context context, String destinationAddress) {
        // ACTION_SENDTO with an smsto: URI targets messaging apps addressed to destinationAddress,
        // and sms_body prefills the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + destinationAddress));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("sms_body", "Make Calls on Abena AI for free. " +
                "Abena can make free AI calls on your behalf by talking to you. " +
                "It's fast, simple and secure. Get it at http://play.google.com/store/apps/details?id=com.example.app");
        context.startActivity(intent);
    }

    public static void shareInviteLink(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        PackageManager pm = context.getPackageManager();
        // Lists every activity that accepts a text/plain ACTION_SEND, so the Facebook ones can be
        // found by activity class name.
        List<ResolveInfo> activityList = pm.queryIntentActivities(share, 0);
        // Each app gets the whole text except Facebook, which takes only the link.
        Bundle replacements = new Bundle();
        for (final ResolveInfo app : activityList) {
            // The match ignores case by lowercasing with the default locale. The bundle is keyed
            // by package name, which is the key EXTRA_REPLACEMENT_EXTRAS expects.
            if ((app.activityInfo.name).toLowerCase(Locale.getDefault()).contains("facebook")) {
                Bundle link = new Bundle();
                link.putString(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.example.app");
                replacements.putBundle(app.activityInfo.packageName, link);
            }
        }
        share.putExtra(Intent.EXTRA_TEXT, "Make Calls on Abena AI for free. " +
                "Abena can make free AI calls on your behalf by talking to you. " +
                "It's fast, simple and secure. Get it at http://play.google.com/store/apps/details?id=com.example.app");
        Intent chooser = Intent.createChooser(share, "Share via");
        // When an app is picked, the chooser applies that package's bundle over the share intent's
        // extras, so Facebook targets receive only the link in EXTRA_TEXT.
        chooser.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, replacements);
        context.startActivity(chooser);
    }

    public static void sendInviteWhatsApp(Context context, String destinationAddress) {
        String text = "Make Calls on Abena AI for free. " +
                "Abena can make free AI calls on your behalf by talking to you. " +
                "It's fast, simple and secure. Get it at http://play.google.com/store/apps/details?id=com.example.app";

        try {
            // Serves only as an installed check: getPackageInfo throws NameNotFoundException when
            // the WhatsApp package is absent, which jumps to the toast below.
            context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Uri.encode escapes both query values; for example "+12 345" becomes "%2B12%20345",
            // and the spaces in the text become %20.
            i.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + Uri.encode(destinationAddress) + "&text=" + Uri.encode(text)));
            context.startActivity(i);

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "Whatsapp app not installed in your phone", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Marks the inbox message with this nid as read; unflagInvite does the same for Nkra messages.
     */
    public static void flagInvite(Context context, String nid) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.markInboxMessageRead(nid);
        dao.close();
    }

    public static void unflagInvite(Context context, String nid) {
        ChatDao dao = new ChatDao(context);
        dao.openWritableDatabase();
        dao.markNkraMessageRead(nid);
        dao.close();
    }

}
