/*
 * Callbacks through which the outcome of each SDK operation reaches the game. Every method gets a
 * WeltaNiaState, and login, payment and role upload also pass the related item.
 */
package com.weltania.android.event;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;

public interface BREventListener {

    void onInitFinished(WeltaNiaState state);

    /**
     * WeltaNiaChannel.onLoginFailure passes a null user here, so implementations must handle null.
     */
    void onLoginFinished(WeltaNiaState state, WeltaNiaUser user);

    void onPayFinished(WeltaNiaState state, WeltaNiaPay item);

    void onExitFinished(WeltaNiaState state);

    void onLogoutFinished(WeltaNiaState state);

    void onProtocolEnd(WeltaNiaState state);

    void onUpRoleFinished(WeltaNiaState state, WeltaNiaRole item);
}
