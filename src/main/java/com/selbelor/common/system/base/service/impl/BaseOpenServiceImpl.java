package com.selbelor.common.system.base.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.BaseOpenService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;

/**
 * @Description: 对接外部系统（ERP）的基础服务实现
 *
 * @param <M> mapper
 * @param <T> entity
 * @param <D> the view of a document (head with its rows) that is exchanged
 *
 * A service of a document type that has an ERP interface overrides getDataByErp and pushDataToErp;
 * for the others both refuse with a message, as no interface is set up.
 * The open API (create, update, delete, query) works on the head; a service whose documents have
 * rows overrides queryDetailByOpenApi to add them and deleteDetailByOpenApi to delete them too.
 */
public class BaseOpenServiceImpl<M extends BaseMapper<T>, T extends BaseEntity, D> extends BaseServiceImpl<M, T> implements BaseOpenService<T> {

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
        // Keys that match no field of the entity are dropped. A blank id is assigned on insert.
        T entity = param.toJavaObject(getEntityClass());
        this.save(entity);
        // Read back so the reply carries the values filled on insert: id, tenant, creator and
        // times.
        return (JSONObject) JSON.toJSON(this.getById(entity.getId()));
    }

    @Override
    public JSONObject updateByOpenApi(JSONObject param) {
        T entity = param.toJavaObject(getEntityClass());
        // A blank id or an id without a live row is refused with a message, instead of an update
        // that matches nothing.
        if (StrUtil.isBlank(entity.getId()) || this.getById(entity.getId()) == null) {
            throw new ELSBootException("no " + getEntityClass().getSimpleName() + " with id " + entity.getId());
        }
        this.updateById(entity);
        return (JSONObject) JSON.toJSON(this.getById(entity.getId()));
    }

    @Override
    public JSONObject deleteByOpenApi(JSONObject param) {
        List<String> ids = openApiIds(param);
        if (ids.isEmpty()) {
            throw new ELSBootException("ids is required");
        }
        // halfDelete is passed through as sent, possibly null. This class ignores it, but
        // overrides may use it.
        deleteDetailByOpenApi(ids, param.getString("halfDelete"));
        JSONObject result = new JSONObject();
        result.put("ids", ids);
        result.put("deleted", true);
        return result;
    }

    @Override
    public JSONObject queryByOpenApi(JSONObject param) {
        // The map is copied, so removing the paging keys leaves the caller's param as it was.
        JSONObject conditions = new JSONObject(param);
        // Page 1 and size 10 apply when a key is absent. For example,
        // {"pageNo":2,"pageSize":20,"status":"1"} gives the second 20 rows, newest first, whose
        // status equals "1".
        int pageNo = conditions.containsKey("pageNo") ? conditions.getIntValue("pageNo") : 1;
        int pageSize = conditions.containsKey("pageSize") ? conditions.getIntValue("pageSize") : 10;
        conditions.remove("pageNo");
        conditions.remove("pageSize");
        // the fields given must be equal; the tenant condition is added for every query
        QueryWrapper<T> queryWrapper = new QueryWrapper<>(conditions.toJavaObject(getEntityClass()));
        queryWrapper.orderByDesc("create_time");
        Page<T> page = this.page(new Page<>(pageNo, pageSize), queryWrapper);
        JSONObject result = new JSONObject();
        result.put("total", page.getTotal());
        result.put("pageNo", pageNo);
        result.put("pageSize", pageSize);
        // An empty page skips queryDetailByOpenApi, so overrides never receive an empty list.
        result.put("records", page.getRecords().isEmpty() ? new ArrayList<D>() : queryDetailByOpenApi(page.getRecords()));
        return result;
    }

    /**
     * The documents of the heads found by queryByOpenApi; here each head copied into the view
     * class D (the head itself where D is not a class of its own).
     */
    @SuppressWarnings("unchecked")
    protected List<D> queryDetailByOpenApi(List<T> headList) {
        // Resolves D from the concrete subclass's declaration. It is null when the subclass leaves
        // D unbound.
        Class<?> viewClass = ResolvableType.forClass(getClass()).as(BaseOpenServiceImpl.class).getGeneric(2).resolve();
        List<D> result = new ArrayList<>();
        for (T head : headList) {
            if (viewClass == null || viewClass.isInstance(head)) {
                result.add((D) head);
            } else {
                // D needs a no-argument constructor. Properties with the same name and type are
                // copied from the head.
                Object view = BeanUtils.instantiateClass(viewClass);
                BeanUtils.copyProperties(head, view);
                result.add((D) view);
            }
        }
        return result;
    }

    /**
     * Deletes the documents of deleteByOpenApi; here the heads only.
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        this.removeByIds(headIds);
    }

    private List<String> openApiIds(JSONObject param) {
        Object ids = param.get("ids");
        // ids may be a JSON array, a list, or a comma-separated string, tried in that order.
        // Otherwise the single id is used.
        if (ids instanceof JSONArray) {
            return ((JSONArray) ids).toJavaList(String.class);
        }
        if (ids instanceof List) {
            List<String> list = new ArrayList<>();
            ((List<?>) ids).forEach(id -> list.add(String.valueOf(id)));
            return list;
        }
        if (ids instanceof String && StrUtil.isNotBlank((String) ids)) {
            // The string is split on commas with no trimming, so "a,b" gives [a, b].
            return Arrays.asList(((String) ids).split(","));
        }
        String id = param.getString("id");
        // The result is empty when neither ids nor id is given, and deleteByOpenApi refuses that.
        return StrUtil.isBlank(id) ? new ArrayList<>() : List.of(id);
    }
}
