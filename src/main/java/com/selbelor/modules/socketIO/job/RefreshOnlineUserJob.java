/*
 * Prunes the Redis hash of online-user heartbeat timestamps every five minutes, counted from the
 * end of the previous run. Entries older than ten minutes, or entries that cannot be read, are
 * deleted, and if any were removed the new online count is broadcast. A Redisson lock on a shared
 * key lets only one node run a pass at a time.
 */
package com.selbelor.modules.socketIO.job;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.RedissonUtil;
import com.selbelor.modules.socketIO.util.SysUserOnlineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class RefreshOnlineUserJob {

    /**
     * Shared by every node that runs this job, so each pass is held by a single lock.
     */
    private static final String LOCK_KEY = "srm:base:online:user:refresh";

    @Autowired
    private RedisUtil redisUtil;

    /**
     * fixedDelay counts from the end of a run, so a slow pass pushes the next one back instead of
     * overlapping it.
     */
    @Scheduled(fixedDelay = 5 * 60 * 1000)
    public void execute() {
        // A node that does not get the lock skips this round entirely.
        boolean isLocked = RedissonUtil.tryRlock(LOCK_KEY, 3L, 60L);
        if (isLocked) {
            try {
                String hashKey = "srm:base:online:user:hash";
                Map<Object, Object> all = redisUtil.hgetAll(hashKey);
                // The early return still runs the finally block, so the lock is released even when
                // there is nothing to clean.
                if (all == null || all.isEmpty()) {
                    return;
                }
                
                long now = System.currentTimeMillis();
                // 超过10分钟未刷新的视为离线
                long timeoutMillis = 10 * 60 * 1000;
                
                List<String> expiredUsers = new ArrayList<>();
                for (Map.Entry<Object, Object> entry : all.entrySet()) {
                    String userId = entry.getKey().toString();
                    try {
                        // A value that is not a Long, such as an Integer or null, throws here and
                        // the entry is deleted as corrupt.
                        long timestamp = (Long) entry.getValue();
                        if (now - timestamp > timeoutMillis) {
                            expiredUsers.add(userId);
                        }
                    } catch (Exception e) {
                        // Should not happen if stored as Long, but just in case
                        expiredUsers.add(userId); // Remove corrupted data
                    }
                }

                if (!expiredUsers.isEmpty()) {
                    // Removes every expired field in one call; the broadcast runs only when
                    // something was removed.
                    redisUtil.hdel(hashKey, expiredUsers.toArray());
                    log.info("Cleaned {} expired online users.", expiredUsers.size());
                    // Trigger event to update online count display
                    SysUserOnlineUtils.sendOnlineNumberMessage(); 
                }

            } finally {
                RedissonUtil.unRlock(LOCK_KEY);
            }
        }
    }
}
