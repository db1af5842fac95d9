/*
 * Holds the SDK engine, manager and service handles in volatile fields, so a handle written on one
 * thread is visible to readers on others, though each field is published separately, not as a
 * group; the ready flag starts true.
 */
package unnamed;

import com.alibaba.android.ark.AIMConvService;
import com.alibaba.android.ark.AIMEngine;
import com.alibaba.android.ark.AIMGroupService;
import com.alibaba.android.ark.AIMManager;
import com.alibaba.android.ark.AIMMediaService;
import com.alibaba.android.ark.AIMMsgService;

public final class ServiceHolder {

    public volatile AIMEngine engine;
    public volatile AIMManager manager;
    public volatile AIMConvService convService;
    public volatile AIMMsgService msgService;
    public volatile AIMMediaService mediaService;
    public volatile AIMGroupService groupService;

    public volatile boolean ready = true;
}
