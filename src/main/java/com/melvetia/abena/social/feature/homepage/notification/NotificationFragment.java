/*
 * Fragment that lists the signed-in user's social notifications. It mirrors
 * AbenaVerseNotificationFragment but observes getNotification, fills notification_social_recyv and
 * passes false to the adapter. onViewCreated resolves a view model scoped to the host activity and
 * starts the fetch. The callback hides the host's progress bar, then either swaps in the new items
 * or shows the host's retry control.
 */
package com.melvetia.abena.social.feature.homepage.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.MainActivity;
import com.melvetia.abena.social.model.notification.NotificationResponse;
import com.melvetia.abena.social.model.notification.NotificationsItem;
import com.melvetia.abena.social.utils.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment {

    List<NotificationsItem> notificationsItemsListSocial = new ArrayList<>();
    NotificationAdapter notificationAdapterSocial;
    NotificationViewModel viewModel;
    private RecyclerView recyclerViewSocial;

    /**
     * Captured in onAttach; onViewCreated later casts it to FragmentActivity, so the host must be
     * one.
     */
    Context context;
    TextView textView;

    /**
     * Called from onViewCreated after recyclerViewSocial exists; each call adds an observer for
     * the current view lifecycle.
     */
    public void fetchNotification() {
        try {
            ((MainActivity) getActivity()).showProgressBar();
        } catch (Exception e) {
        }
        viewModel.getNotification(FirebaseAuth.getInstance().getUid()).observe(getViewLifecycleOwner(), new Observer<NotificationResponse>() {
            @Override
            public void onChanged(NotificationResponse notificationResponse) {
                // The progress bar is hidden on every response before the status is checked, so a
                // failed fetch never leaves it spinning.
                try {
                    ((MainActivity) getActivity()).hideProgressBar();
                } catch (Exception e) {
                }
                // Only status 200 counts as success; any other value, such as 500, keeps the
                // earlier list on screen.
                if (notificationResponse.getStatus() == 200) {
                    try {
                        ((MainActivity) getActivity()).hideRetry();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notificationsItemsListSocial.clear();
                    notificationsItemsListSocial.addAll(notificationResponse.getNotifications());
                    // false is the adapter flag used for social items;
                    // AbenaVerseNotificationFragment passes true.
                    notificationAdapterSocial = new NotificationAdapter(context, notificationsItemsListSocial, false);
                    recyclerViewSocial.setAdapter(notificationAdapterSocial);
                } else {
                    try {
                        ((MainActivity) getActivity()).showRetry();
                    } catch (Exception e) {
                    }
                    // Only the social field is cleared here; the AbenaVerse data held by the same
                    // shared view model is untouched.
                    viewModel.notifications = null;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the provider to the host returns the same NotificationViewModel as any sibling
        // fragment that uses the same host and class.
        viewModel = new ViewModelProvider((FragmentActivity) context, new ViewModelFactory()).get(NotificationViewModel.class);
        recyclerViewSocial = view.findViewById(R.id.notification_social_recyv);
        recyclerViewSocial.setLayoutManager(new LinearLayoutManager(context));
        textView = view.findViewById(R.id.default_txt);
        fetchNotification();
    }
}
