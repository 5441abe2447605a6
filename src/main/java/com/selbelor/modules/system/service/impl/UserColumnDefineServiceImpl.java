/*
 * Builds each user's column layout for a table grid, caches it as JSON, and replaces or clears the
 * user's saved layout. getUserColumnDefine reads the rows for the current tenant, falls back to
 * tenant "100000" when none exist, and translates the column names. getUserColumnDefineJson turns
 * those rows into column objects and caches the array in Redis with a timeout of 1800. The cache
 * key is "sys:column:" + table code + ":" + user id. saveUserColumnDefine and
 * clearUserColumnDefine change the stored rows and then delete that same key, so the next JSON
 * read rebuilds it from the database.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.UserColumnDefine;
import com.selbelor.modules.system.mapper.UserColumnDefineMapper;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserColumnDefineServiceImpl extends ServiceImpl<UserColumnDefineMapper, UserColumnDefine> implements UserColumnDefineService {

    /**
     * Prefix of every cache key this class reads or deletes; for table "T1" and user "u9" the full
     * key is "sys:column:T1:u9".
     */
    final String redisKey = "sys:column:";

    /**
     * 禁止设置排序的字段
     */
    private static final List<String> notSort = new ArrayList<>(Arrays.asList("ElsAuditList", "ElsLog"));

    @Autowired
    private DictService dictService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public List<UserColumnDefineVO> getUserColumnDefine(String userId, String tableCode) {
        // The mapper query is scoped to the tenant held in TenantContext. If it returns nothing,
        // the same user and table are queried again under tenant "100000". If that is also empty,
        // an empty list is returned.
        List<UserColumnDefineVO> list = baseMapper.getUserColumnDefine(TenantContext.getTenant(), userId, tableCode);
        if(list.isEmpty()){
            list = baseMapper.getUserColumnDefine("100000", userId, tableCode);
        }
        //国际化数据设置
        for (UserColumnDefineVO vo : list) {
            // The translated text overwrites columnName on the same VO, so every caller, including
            // saveUserColumnDefine, sees localized names.
            String i18nValue = I18nUtil.translate(vo.getColumnNameI18nKey(), vo.getColumnName());
            vo.setColumnName(i18nValue);
        }
        return list;
    }

    @Override
    public JSONArray getUserColumnDefineJson(String userId, String tableCode) {
        // A cache hit is cast to JSONArray and returned without touching the database. Only a miss
        // builds the array below.
        String key = redisKey + tableCode + ":" + userId;
        Object o = redisUtil.get(key);
        if(null != o){
            return (JSONArray) o;
        }
        List<UserColumnDefineVO> list = this.getUserColumnDefine(userId, tableCode);
        JSONArray jsonArray = new JSONArray();
        for (UserColumnDefineVO userColumnDefineVO : list) {
            JSONObject json = new JSONObject();
            // Any value other than exactly "0", including null or blank, is sent as hidden "1";
            // only "0" is sent through as it is.
            if(!"0".equals(userColumnDefineVO.getHidden())){
                json.put("hidden","1");
            }else{
                json.put("hidden",userColumnDefineVO.getHidden());
            }
            // 字段颜色样式
            if(StringUtils.isNotBlank(userColumnDefineVO.getFieldColors())) {
                try{
                    // The stored colors are put as parsed JSON when they parse. If parsing throws,
                    // the raw string is put instead, so a malformed value still reaches the
                    // client.
                    json.put("fieldColors", JSONObject.parse(userColumnDefineVO.getFieldColors()));
                }catch(Exception e){
                    json.put("fieldColors", userColumnDefineVO.getFieldColors());
                }
            }
            //设置国际化字段
            json.put("title", I18nUtil.translate(userColumnDefineVO.getColumnNameI18nKey(), userColumnDefineVO.getColumnName()));
            json.put("id",userColumnDefineVO.getId());
            if(StringUtils.isNotBlank(userColumnDefineVO.getAlignType())) {
                json.put("align",userColumnDefineVO.getAlignType());
            }
            json.put("dataIndex",userColumnDefineVO.getColumnCode());
            if(StringUtils.isNotBlank(userColumnDefineVO.getFixType())) {
                json.put("fixed",userColumnDefineVO.getFixType());
            }else{
                // fixed and columnGroup are always present, as "" when blank. Optional keys such
                // as align, width or link are left out entirely when blank.
                json.put("fixed","");
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getColumnWidth())) {
                json.put("width",userColumnDefineVO.getColumnWidth());
            }
            // A column is sortable when its sort flag is null or equals CommonConstant.STATUS_YES;
            // any other value gives false.
            json.put("sorter",null == userColumnDefineVO.getSort() || CommonConstant.STATUS_YES.equals(userColumnDefineVO.getSort()) ? true:false);
            if(StringUtils.isNotBlank(userColumnDefineVO.getScopedSlots())) {
                json.put("scopedSlots",userColumnDefineVO.getScopedSlots());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getCustomRender())) {
                json.put("customRender",userColumnDefineVO.getCustomRender());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getEdit())) {
                json.put("edit",userColumnDefineVO.getEdit());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getLink())) {
                json.put("link",userColumnDefineVO.getLink());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getRequired())) {
                json.put("required",userColumnDefineVO.getRequired());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getFieldType())) {
                json.put("fieldType",userColumnDefineVO.getFieldType());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getDataFormat())) {
                json.put("dataFormat",userColumnDefineVO.getDataFormat());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getDictCode())) {
                json.put("dictCode",userColumnDefineVO.getDictCode());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getExtendLink())) {
                json.put("extendLink",userColumnDefineVO.getExtendLink());
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getColumnGroup())) {
                json.put("columnGroup",userColumnDefineVO.getColumnGroup());
            }else{
                json.put("columnGroup","");
            }

            // 筛选数据
            if(StringUtils.isNotBlank(userColumnDefineVO.getColumnFilter())) {
                // columnFilter holds a dictionary code. Its items for the current tenant become
                // {text, value} filter options, with the text translated. On a cache miss this
                // runs one dictionary query per column that has a filter.
                List<DictModel> ls = dictService.queryDictItemsByCode(userColumnDefineVO.getColumnFilter(), TenantContext.getTenant());
                JSONArray filters = new JSONArray();
                for (DictModel dm : ls) {
                    JSONObject filter = new JSONObject();
                    // 筛选框设置国际化字段
                    filter.put("text", I18nUtil.translate(dm.getTextI18nKey(), dm.getText()));
                    filter.put("value", dm.getValue());
                    filters.add(filter);
                }
                json.put("filters", filters);
            }
            if(StringUtils.isNotBlank(userColumnDefineVO.getColumnGroup())) {
                json.put("columnGroup",userColumnDefineVO.getColumnGroup());
            }else{
                json.put("columnGroup","");
            }


            jsonArray.add(json);
        }
        // Later calls within the timeout return this cached array. A save or clear for the same
        // table and user deletes the key earlier.
        redisUtil.set(key, jsonArray, 1800L);
        return jsonArray;
    }

    /**
     * Needs a non-empty list, since the table code, user id, audit users and time are all read
     * from element 0. The generated rows reuse those values. The method is transactional, so the
     * delete and the batch insert commit or roll back together.
     */
    @Override
    @Transactional
    public void saveUserColumnDefine(List<UserColumnDefine> userColumnDefineList) {
        //查询字段定义数据
        String tableCode = userColumnDefineList.get(0).getTableCode();
        String userId = userColumnDefineList.get(0).getUserId();
        String createBy = userColumnDefineList.get(0).getCreateBy();
        String updateBy = userColumnDefineList.get(0).getUpdateBy();
        Date date = userColumnDefineList.get(0).getCreateTime();
        QueryWrapper<UserColumnDefine> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("table_code", tableCode);
        queryWrapper.eq("user_id", userId);
        // The current definitions cover every column of the table. Any column whose id the client
        // did not submit is appended with its default settings, so the saved layout stays
        // complete.
        List<UserColumnDefineVO> userColumnDefine = getUserColumnDefine(userId, tableCode);
        //按列的id维度比较
        List<String> columnIdList = userColumnDefineList.stream().map(UserColumnDefine::getColumnId).collect(Collectors.toList());
        // size starts at the submitted count and is pre-incremented, so appended columns sort
        // after the submitted ones. For example, with 5 submitted and 2 missing, the appended
        // columns get sort orders 6 and 7.
        int size = columnIdList.size();
        //判断是否有数据缺失
        for (UserColumnDefineVO userColumnDefineVO : userColumnDefine) {
            if (!columnIdList.contains(userColumnDefineVO.getId())) {
                //不包含列 则新增一条默认数据
                UserColumnDefine columnDefine = new UserColumnDefine();
                // Generated rows take their tenant from TenantContext, not from the submitted
                // rows.
                columnDefine.setElsAccount(TenantContext.getTenant());
                columnDefine.setColumnId(userColumnDefineVO.getId());
                columnDefine.setTableCode(tableCode);
                columnDefine.setUserId(userId);
                columnDefine.setHidden(userColumnDefineVO.getHidden());
                columnDefine.setAlignType(userColumnDefineVO.getAlignType());
                columnDefine.setColumnWidth(userColumnDefineVO.getColumnWidth());
                columnDefine.setFieldColors(userColumnDefineVO.getFieldColors());
                columnDefine.setColumnGroup(userColumnDefineVO.getColumnGroup());
                columnDefine.setFixType(userColumnDefineVO.getFixType());
                columnDefine.setSortOrder(new BigDecimal(++size));
                columnDefine.setCreateBy(createBy);
                columnDefine.setUpdateBy(updateBy);
                columnDefine.setCreateTime(date);
                columnDefine.setUpdateTime(date);
                // Appends to the caller's list itself, which is then the exact set that is
                // batch-inserted after the old rows are deleted.
                userColumnDefineList.add(columnDefine);
            }
        }
        //先清空该用户的相关字段定义数据
        baseMapper.delete(queryWrapper);
        //再重新存入
        baseMapper.insertBatchSomeColumn(userColumnDefineList);
        //清空缓存
        redisUtil.del(redisKey + tableCode + ":" + userId);
    }

    @Override
    public void clearUserColumnDefine(String tableCode) {
        // Deletes only the login user's saved rows for this table. It then drops the cached JSON
        // so the next read queries afresh.
        QueryWrapper<UserColumnDefine> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("table_code", tableCode);
        queryWrapper.eq("user_id", SysUtil.getLoginUser().getId());
        baseMapper.delete(queryWrapper);

        //清空缓存
        LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // The rows are deleted by the id from SysUtil.getLoginUser, but the cache key uses the
        // Shiro subject's principal id. The two must name the same user for the matching cache
        // entry to be removed.
        String key = redisKey + tableCode + ":" + user.getId();
        redisUtil.del(key);
    }
}
