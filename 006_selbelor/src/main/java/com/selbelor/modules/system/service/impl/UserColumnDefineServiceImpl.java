/*
 * Builds the column layout of a table for the current user and tenant, both as a list of column
 * records and as a JSON array of column settings for the front end, and it saves or clears a
 * user's stored layout. getUserColumnDefine reads the rows for the tenant and tries other accounts
 * when it finds none. getUserColumnDefineJson turns that list into JSON and caches it in Redis
 * under a key built by getUserDefineRedisKey. saveUserColumnDefine and clearUserColumnDefine
 * change the rows and then evict cache keys, so a later JSON read rebuilds from the database.
 * TenantContext and I18nUtil supply the tenant and the language that scope both the queries and
 * the cache keys.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.UserColumnDefine;
import com.selbelor.modules.system.mapper.UserColumnDefineMapper;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 用户自定义列头
 */
@Service
public class UserColumnDefineServiceImpl extends ServiceImpl<UserColumnDefineMapper, UserColumnDefine> implements UserColumnDefineService {

    /**
     * Prefix of every cache key built by getUserDefineRedisKey; the eviction calls in the save and
     * clear methods build their keys from it too.
     */
    private static final String COLUMN_DEFINE_KEY = "srm:base:column:userDefine:";

    /**
     * Used only when a column has a filter dictionary code, to build that column's filter options.
     */
    @Autowired
    private DictService dictService;

    /**
     * Holds the JSON column arrays that getUserColumnDefineJson reads and writes.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Builds the key as prefix + tenant + ":" + table code + ":" + current language, then ":" +
     * account id when that id is not blank; tenant "T1", table "po", language "en" and account
     * "u9" give "srm:base:column:userDefine:T1:po:en:u9". With a null or blank account id the key
     * stops at the language segment, which is the form the save method evicts.
     */
    private String getUserDefineRedisKey(String elsAccount, String accountId, String tableCode) {
        StringBuilder builder = new StringBuilder(COLUMN_DEFINE_KEY);
        // The language is part of the key, so each language keeps its own cached array with its
        // own translated titles.
        String language = I18nUtil.getCurrentLanguage();
        builder.append(elsAccount).append(":").append(tableCode).append(":").append(language);
        if (StrUtil.isNotBlank(accountId)) {
            builder.append(":").append(accountId);
        }
        return builder.toString();
    }

    /**
     * 查询用户自定义列头
     * @param userId 用户id
     * @param tableCode 表格code
     * @return
     */
    @Override
    public List<UserColumnDefineVO> getUserColumnDefine(String userId, String tableCode) {
        // The first query uses the caller's tenant, and the empty checks below decide whether
        // another account is tried.
        List<UserColumnDefineVO> list = baseMapper.getUserColumnDefine(TenantContext.getTenant(), userId, tableCode);
        // 租户列头为空时, 查询服务商列头做为默认列头
        if (!"cloud".equals(SysUtil.getDeployWay()) && list.isEmpty()) {
            // This lookup is skipped when the deploy way is "cloud", and in that case an empty
            // tenant result goes straight to account "100000".
            list = baseMapper.getUserColumnDefine(SysUtil.getPurchaseAccount(), userId, tableCode);
        }
        // 服务商列头为空时, 查询平台列头做为默认列头
        if (list.isEmpty()) {
            // Runs whenever the list is still empty, whether or not the previous lookup ran; if
            // this also finds nothing, an empty list is returned.
            list = baseMapper.getUserColumnDefine("100000", userId, tableCode);
        }
        // 翻译列名
        for (UserColumnDefineVO vo : list) {
            // The stored column name is passed as the second argument, and the result replaces
            // columnName on each returned object.
            String i18nValue = I18nUtil.translate(vo.getColumnNameI18nKey(), vo.getColumnName());
            vo.setColumnName(i18nValue);
        }
        return list;
    }

    /**
     * 查询用户自定义列头， 返回json格式，用于前端渲染
     * @param userId 用户id
     * @param tableCode 表格code
     * @return
     */
    @Override
    public JSONArray getUserColumnDefineJson(String userId, String tableCode) {
        // 以编码维度缓存列表效果
        String redisKey = this.getUserDefineRedisKey(TenantContext.getTenant(), userId, tableCode);
        // A cache hit returns the stored array and skips the database and dictionary lookups
        // entirely.
        JSONArray columnDefineArray = (JSONArray)redisUtil.get(redisKey);
        if (columnDefineArray != null) {
            return columnDefineArray;
        }
        // 查询用户自定义列头
        List<UserColumnDefineVO> list = this.getUserColumnDefine(userId, tableCode);
        JSONArray jsonArray = new JSONArray();
        for (UserColumnDefineVO userColumnDefineVO : list) {
            JSONObject json = new JSONObject();
            // Any hidden value other than "0", null included, is sent as "1"; for example null or
            // "2" both become "1", and only "0" is sent as "0".
            if (!"0".equals(userColumnDefineVO.getHidden())) {
                json.put("hidden", "1");
            } else {
                json.put("hidden", userColumnDefineVO.getHidden());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getFieldColors())) {
                try {
                    // The colours are sent as parsed JSON when they parse and as the raw string
                    // when parsing throws, so the front end may receive either form.
                    json.put("fieldColors", JSONObject.parse(userColumnDefineVO.getFieldColors()));
                } catch (Exception e) {
                    json.put("fieldColors", userColumnDefineVO.getFieldColors());
                }
            }
            // columnName already holds its translation from getUserColumnDefine, so that
            // translated text is the second argument here.
            json.put("title", I18nUtil.translate(userColumnDefineVO.getColumnNameI18nKey(), userColumnDefineVO.getColumnName()));
            json.put("id", userColumnDefineVO.getId());
            if (StrUtil.isNotBlank(userColumnDefineVO.getAlignType())) {
                json.put("align", userColumnDefineVO.getAlignType());
            }
            json.put("dataIndex", userColumnDefineVO.getColumnCode());
            if (StrUtil.isNotBlank(userColumnDefineVO.getFixType())) {
                json.put("fixed", userColumnDefineVO.getFixType());
            } else {
                // fixed and columnGroup are always present and are sent as "" when blank, while
                // the other optional keys are left out when blank.
                json.put("fixed", "");
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getColumnWidth())) {
                json.put("width", userColumnDefineVO.getColumnWidth());
            }
            // Sorting is on when the sort flag is null or equals CommonConstant.YES_1, so a
            // missing flag counts as sortable.
            json.put("sorter", null == userColumnDefineVO.getSort() || CommonConstant.YES_1.equals(userColumnDefineVO.getSort()));
            if (StrUtil.isNotBlank(userColumnDefineVO.getScopedSlots())) {
                json.put("scopedSlots", userColumnDefineVO.getScopedSlots());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getCustomRender())) {
                json.put("customRender", userColumnDefineVO.getCustomRender());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getEdit())) {
                json.put("edit", userColumnDefineVO.getEdit());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getLink())) {
                json.put("link", userColumnDefineVO.getLink());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getThousands())) {
                json.put("thousands", userColumnDefineVO.getThousands());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getRequired())) {
                json.put("required", userColumnDefineVO.getRequired());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getFieldType())) {
                json.put("fieldType", userColumnDefineVO.getFieldType());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getDataFormat())) {
                json.put("dataFormat", userColumnDefineVO.getDataFormat());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getDictCode())) {
                json.put("dictCode", userColumnDefineVO.getDictCode());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getExtendLink())) {
                json.put("extendLink", userColumnDefineVO.getExtendLink());
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getOptions())) {
                try {
                    // Options follow the same rule as fieldColors: parsed JSON when parsing
                    // succeeds, otherwise the raw text.
                    json.put("options", JSONArray.parse(userColumnDefineVO.getOptions()));
                } catch (Exception e) {
                    json.put("options", userColumnDefineVO.getOptions());
                }
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getColumnGroup())) {
                json.put("columnGroup", userColumnDefineVO.getColumnGroup());
            } else {
                json.put("columnGroup", "");
            }
            if (StrUtil.isNotBlank(userColumnDefineVO.getColumnFilter())) {
                // The column filter value is used as a dictionary code under the current tenant,
                // and each item becomes an object with a translated text and its value.
                List<DictModel> ls = dictService.queryDictItemsByCode(userColumnDefineVO.getColumnFilter(), TenantContext.getTenant(), "1");
                JSONArray filters = new JSONArray();
                for (DictModel dm : ls) {
                    JSONObject filter = new JSONObject();
                    filter.put("text", I18nUtil.translate(dm.getTextI18nKey(), dm.getText()));
                    filter.put("value", dm.getValue());
                    filters.add(filter);
                }
                json.put("filters", filters);
            }
            jsonArray.add(json);
        }
        // 查询不为空才存入缓存
        if (!jsonArray.isEmpty()) {
            // An empty result is not stored, so a table with no columns goes back to the database
            // on every call.
            redisUtil.set(redisKey, jsonArray);
        }
        return jsonArray;
    }

    /**
     * 保存用户自定义列头
     * @param userColumnDefineList
     */
    @Override
    @SrmTransaction
    public void saveUserColumnDefine(List<UserColumnDefine> userColumnDefineList) {
        // The table code and user id come from the first element, so the list must not be empty
        // (get(0) throws before anything is deleted), and all its rows are taken to share both
        // values.
        String tableCode = userColumnDefineList.get(0).getTableCode();
        String userId = userColumnDefineList.get(0).getUserId();
        // 删除相同表格的自定义列头
        QueryWrapper<UserColumnDefine> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("table_code", tableCode);
        queryWrapper.eq("user_id", userId);
        // Deleting first makes the saved list replace the old layout rather than add to it; after
        // the batch save, the eviction key is built with a null account id, so it ends at the
        // language segment.
        baseMapper.delete(queryWrapper);
        // 保存自定义列头
        this.saveBatch(userColumnDefineList);
        // 删除缓存
        redisUtil.deleteByPrex(this.getUserDefineRedisKey(TenantContext.getTenant(), null, tableCode));
    }

    /**
     * 清除列表中的用户自定义列
     * @param tableCode
     */
    @Override
    public void clearUserColumnDefine(String tableCode) {
        // Unlike the save method, the rows to delete are chosen by the logged-in user's id rather
        // than by a passed list.
        QueryWrapper<UserColumnDefine> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("table_code", tableCode);
        queryWrapper.eq("user_id", SysUtil.getLoginUser().getId());
        // The eviction key here includes that user's id, so the prefix passed to deleteByPrex is
        // longer and narrower than the one the save method uses.
        baseMapper.delete(queryWrapper);
        // 删除缓存
        redisUtil.deleteByPrex(this.getUserDefineRedisKey(TenantContext.getTenant(), SysUtil.getLoginUser().getId(), tableCode));
    }

}
