/*
 * Fragment that lists the signed-in user's AbenaVerse notifications. onViewCreated gets a
 * NotificationViewModel scoped to the host activity, sets up the RecyclerView and calls
 * fetchNotification. fetchNotification observes the view model's AbenaVerse LiveData for the
 * current FirebaseAuth uid. The host owns the progress and retry indicators, which are reached by
 * casting it to MainActivity. On a 200 status the items replace the list and a new adapter is
 * attached.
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

public class AbenaVerseNotificationFragment extends Fragment {

    List<NotificationsItem> notificationsItemsList = new ArrayList<>();
    NotificationAdapter notificationAdapter;
    NotificationViewModel viewModel;
    private RecyclerView recyclerView;

    /**
     * Saved in onAttach and used for the adapter, the layout manager and the view model lookup.
     */
    Context context;
    TextView textView;

    /**
     * The observer is bound to the view lifecycle, so it is removed when the view is destroyed,
     * and a recreated view registers a new one through onViewCreated.
     */
    public void fetchNotification() {
        // Each host call is wrapped: if the host is not a MainActivity or the fragment is
        // detached, the cast or the getActivity() result fails and only that indicator step is
        // skipped.
        try {
            ((MainActivity) getActivity()).showProgressBar();
        } catch (Exception e) {
        }
        viewModel.getAbenaVerseNotification(FirebaseAuth.getInstance().getUid()).observe(getViewLifecycleOwner(), new Observer<NotificationResponse>() {
            @Override
            public void onChanged(NotificationResponse notificationResponse) {
                try {
                    ((MainActivity) getActivity()).hideProgressBar();
                } catch (Exception e) {
                }
                if (notificationResponse.getStatus() == 200) {
                    try {
                        ((MainActivity) getActivity()).hideRetry();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notificationsItemsList.clear();
                    notificationsItemsList.addAll(notificationResponse.getNotifications());
                    // true is the adapter flag for AbenaVerse items; the list instance is reused
                    // while the adapter is replaced on each success.
                    notificationAdapter = new NotificationAdapter(context, notificationsItemsList, true);
                    recyclerView.setAdapter(notificationAdapter);
                } else {
                    try {
                        ((MainActivity) getActivity()).showRetry();
                    } catch (Exception e) {
                    }
                    // On failure the previous items stay on screen while the host shows its retry
                    // control and the shared view model's AbenaVerse field is cleared.
                    viewModel.abenaverseNotifications = null;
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
        // The host must be a FragmentActivity; keying the provider on it gives one
        // NotificationViewModel per host, shared with NotificationFragment when both sit in the
        // same activity.
        viewModel = new ViewModelProvider((FragmentActivity) context, new ViewModelFactory()).get(NotificationViewModel.class);
        recyclerView = view.findViewById(R.id.notification_recyv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        textView = view.findViewById(R.id.default_txt);
        fetchNotification();
    }
}
