// Stand-in for the ad SDK's thread pool (shrunk name yo): a plain ThreadPoolExecutor.
package com.bytedance.sdk.component.vt.yo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class yo extends ThreadPoolExecutor {
    public yo(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
    }
}
