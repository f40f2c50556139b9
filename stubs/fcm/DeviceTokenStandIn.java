// Stand-in for the registration token service of Google Play services, which mints Firebase Cloud
// Messaging tokens for the real com.google.firebase:firebase-messaging and can't be had here (without
// it FirebaseMessaging.getToken() fails with MISSING_INSTANCEID_SERVICE). It plugs into the slot
// firebase-messaging leaves for an instance-ID provider (FirebaseInstanceIdInternal, registered
// through the manifest's ComponentDiscoveryService): getToken() then answers this installation's
// token, made on this device once and kept for the process.
package fcm;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceTokenStandIn implements FirebaseInstanceIdInternal {
    private static final String ID = UUID.randomUUID().toString();
    private static final String TOKEN = "fcm-" + ID;

    /** Named in the manifest: registers the stand-in with the app's Firebase components. */
    public static class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.of(new DeviceTokenStandIn(), FirebaseInstanceIdInternal.class));
        }
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(TOKEN);
    }

    @Override
    public void deleteToken(String senderId, String scope) {
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
    }
}
