// Stand-in for com.hjq.permissions.OnPermission (not served here): the answer to
// XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted holds the permissions given; all is true when every one asked for is. */
    void hasPermission(List<String> granted, boolean all);

    /** denied holds the refused ones; never is true when Android won't ask for one again. */
    void noPermission(List<String> denied, boolean never);
}
