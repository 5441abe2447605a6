/*
 * Looks up a Douyin account id for a creator by matching a fragment of the creator's avatar file
 * name against spider results, and caches the id in Redis. getDouYinId uses subAvatar to trim the
 * avatar URL and checks the cache. On a miss it tries three spider endpoints in turn: base info by
 * uid, an id search by name, and a third listing. An exception or a non-match in one endpoint
 * moves on to the next. Hits from the first two endpoints are stored under the cache key; a hit
 * from the third is returned without being stored.
 */
package com.selbelor.modules.topman.utils;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseInfoEntity;
import com.selbelor.modules.common.spider.entity.TopManDetailDouYinIdEntity;
import com.selbelor.modules.common.spider.entity.TopManDetailDouYinMcnEntity;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DouYinUtil {

    private static final Logger log = LoggerFactory.getLogger(DouYinUtil.class);

    /**
     * Holds resolved ids, keyed by creator name plus trimmed avatar.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Spider client used for all three lookup endpoints.
     */
    @Resource
    private SpiderApiUtil spiderApiUtil;

    /**
     * 截取头像地址中 "avatar/" 与 ".jpeg" 之间的部分
     *
     * @param avatar 全路径
     * @return 截取结果, 不符合格式时为 null
     */
    public static String subAvatar(String avatar) {
        if (avatar.contains("avatar/") && avatar.contains(".jpeg")) {
            // The offset 7 is the length of "avatar/", so ".../avatar/abc123.jpeg" yields
            // "abc123".
            return avatar.substring(avatar.lastIndexOf("avatar/") + 7, avatar.indexOf(".jpeg"));
        }
        return null;
    }

    public String getDouYinId(String topManName, String avatar, String uid) {
        if (StrUtil.isBlank(topManName) || StrUtil.isBlank(avatar)) {
            return null;
        }
        // 1. 在缓存查找
        avatar = DouYinUtil.subAvatar(avatar);
        if (StrUtil.isBlank(avatar)) {
            return null;
        }
        // Name and avatar are joined with no separator, so name "ab" with avatar "cd" gives
        // "dy_topman_idabcd".
        String redisKey = "dy_topman_id" + topManName + avatar;
        if (redisUtil.hasKey(redisKey)) {
            return (String) redisUtil.get(redisKey);
        }
        // 2. 查找 dyId
        Map<String, Object> methodParam = new HashMap<>(1);
        // The same methodParam, carrying the trimmed avatar, is passed to all three endpoint
        // calls.
        methodParam.put("avatar", avatar);
        // 2.1 第一个接口
        try {
            Map<String, Object> paramBean = new HashMap<>(1);
            paramBean.put("uid", uid);
            DouYinTopManDetailBaseInfoEntity baseInfo = spiderApiUtil.getForEntityDouYin(SpiderMethodType.DOU_YIN_BASE_INFO, methodParam, paramBean,
                    DouYinTopManDetailBaseInfoEntity.class);
            // Only a non-blank account id counts as a hit; otherwise the second endpoint is tried.
            if (ObjectUtil.isNotEmpty(baseInfo) && StrUtil.isNotBlank(baseInfo.getAccountDouyin())) {
                redisUtil.set(redisKey, baseInfo.getAccountDouyin());
                return baseInfo.getAccountDouyin();
            }
        } catch (Exception e) {
            // 出错时继续尝试下一个接口
        }
        // 2.2 第二个接口
        Map<String, Object> paramBean = new HashMap<>(1);
        paramBean.put("topman_name", topManName);
        try {
            TopManDetailDouYinIdEntity entity = spiderApiUtil.getForEntityDouYin(SpiderMethodType.DOU_YIN_ID, methodParam, paramBean,
                    TopManDetailDouYinIdEntity.class);
            // A null result list or missing thumbnail throws and is caught below, which falls
            // through to the third endpoint.
            for (TopManDetailDouYinIdEntity.Result result : entity.getResult()) {
                TopManDetailDouYinIdEntity.DyUserInfo user = result.getUserInfo();
                if (user == null) {
                    continue;
                }
                TopManDetailDouYinIdEntity.DyUserInfo.AvatarThumb avatarThumb = user.getAvatarThumb();
                String url = avatarThumb.getUrlList().get(0);
                // Keeps the text from the last "/" onward, so the match checks the trimmed avatar
                // against the file name only.
                String fileName = url.substring(url.lastIndexOf("/"));
                if (fileName.contains(avatar)) {
                    redisUtil.set(redisKey, user.getUniqueId());
                    return user.getUniqueId();
                }
            }
        } catch (Exception e) {
            // 出错时继续尝试下一个接口
        }
        // 2.3 第三个接口
        try {
            paramBean.put("topman_name", topManName);
            TopManDetailDouYinMcnEntity entity = spiderApiUtil.getForEntityDouYin(SpiderMethodType.DOU_YIN_CMM, methodParam, paramBean,
                    TopManDetailDouYinMcnEntity.class);
            List<TopManDetailDouYinMcnEntity.Result.UserInfo> list = entity.getResult().getList();
            for (TopManDetailDouYinMcnEntity.Result.UserInfo result : list) {
                String url = result.getAvatar();
                // These avatar URLs are percent-encoded, so path separators appear as %2F; the
                // tail after the last one is searched for the trimmed avatar.
                String fileName = url.substring(url.lastIndexOf("%2F") + 1);
                if (fileName.contains(avatar)) {
                    return result.getUniqueId();
                }
            }
        } catch (Exception e) {
            // 出错时视为未找到
        }
        // Reached only when all three endpoints failed or none matched.
        return null;
    }

}
