package com.selbelor.common.system.base.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.BaseOpenService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 对接外部系统（ERP）的基础服务实现
 *
 * @param <M> mapper
 * @param <T> entity
 * @param <D> the view of a document (head with its rows) that is exchanged
 *
 * A service of a document type that has an ERP interface overrides getDataByErp and pushDataToErp;
 * for the others both refuse with a message, as no interface is set up. The open API works on the
 * heads; a service whose documents have rows overrides queryDetailByOpenApi and
 * deleteDetailByOpenApi to read and delete them with the heads.
 */
public class BaseOpenServiceImpl<M extends BaseMapper<T>, T extends BaseEntity, D> extends BaseServiceImpl<M, T> implements BaseOpenService<T> {

    private static final int DEFAULT_PAGE_SIZE = 100;

    @Override
    public void getDataByErp() {
        throw new ELSBootException("no ERP interface is set up for " + getEntityClass().getSimpleName());
    }

    @Override
    public void pushDataToErp(String ids) {
        throw new ELSBootException("no ERP interface is set up for " + getEntityClass().getSimpleName());
    }

    @Override
    public JSONObject createByOpenApi(JSONObject param) {
        List<T> list = readData(param);
        for (T entity : list) {
            entity.setId(null);
        }
        saveBatch(list);
        return idsResult(list);
    }

    @Override
    public JSONObject updateByOpenApi(JSONObject param) {
        List<T> list = readData(param);
        for (T entity : list) {
            if (StrUtil.isBlank(entity.getId())) {
                throw new ELSBootException("id is required to update " + getEntityClass().getSimpleName());
            }
        }
        updateBatchById(list);
        return idsResult(list);
    }

    @Override
    public JSONObject deleteByOpenApi(JSONObject param) {
        List<String> ids = readIds(param);
        if (!ids.isEmpty()) {
            deleteDetailByOpenApi(ids, param.getString("halfDelete"));
        }
        JSONObject result = new JSONObject();
        result.put("ids", ids);
        return result;
    }

    @Override
    public JSONObject queryByOpenApi(JSONObject param) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        List<String> ids = readIds(param);
        if (!ids.isEmpty()) {
            wrapper.in("id", ids);
        }
        JSONObject query = param.getJSONObject("query");
        if (query != null) {
            TableInfo tableInfo = TableInfoHelper.getTableInfo(getEntityClass());
            for (Map.Entry<String, Object> condition : query.entrySet()) {
                String column = null;
                for (TableFieldInfo field : tableInfo.getFieldList()) {
                    if (field.getProperty().equals(condition.getKey())) {
                        column = field.getColumn();
                    }
                }
                if (column == null) {
                    throw new ELSBootException("unknown query field: " + condition.getKey());
                }
                wrapper.eq(column, condition.getValue());
            }
        }
        wrapper.orderByDesc("create_time");
        long pageNo = param.getLongValue("pageNo") > 0 ? param.getLongValue("pageNo") : 1;
        long pageSize = param.getLongValue("pageSize") > 0 ? param.getLongValue("pageSize") : DEFAULT_PAGE_SIZE;
        IPage<T> page = page(new Page<>(pageNo, pageSize), wrapper);
        JSONObject result = new JSONObject();
        result.put("total", page.getTotal());
        result.put("records", page.getRecords().isEmpty() ? new ArrayList<>() : queryDetailByOpenApi(page.getRecords()));
        return result;
    }

    /**
     * The documents of the given heads as they are exchanged; by default the heads themselves.
     */
    @SuppressWarnings("unchecked")
    protected List<D> queryDetailByOpenApi(List<T> headList) {
        return (List<D>) headList;
    }

    /**
     * Deletes the documents of the given heads; by default the heads only.
     */
    protected void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        removeByIds(headIds);
    }

    private List<T> readData(JSONObject param) {
        JSONArray data = param.getJSONArray("data");
        if (data == null || data.isEmpty()) {
            throw new ELSBootException("data is required");
        }
        return data.toJavaList(getEntityClass());
    }

    private List<String> readIds(JSONObject param) {
        JSONArray ids = param.getJSONArray("ids");
        return ids == null ? new ArrayList<>() : ids.toJavaList(String.class);
    }

    private JSONObject idsResult(List<T> list) {
        List<String> ids = new ArrayList<>();
        for (T entity : list) {
            ids.add(entity.getId());
        }
        JSONObject result = new JSONObject();
        result.put("ids", ids);
        return result;
    }
}
