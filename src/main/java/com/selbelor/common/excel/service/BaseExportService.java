/*
 * Turns an entity query into an Excel export. The type arguments T, V and P are read from the
 * concrete subclass's generic superclass, after any CGLIB proxy around it is unwrapped. The
 * request entity is parsed into T and P, and a QueryWrapper is built from T and the request
 * parameters. exportXlsParam counts rows through queryExportDataCount, rejects counts above
 * syncCountLimit, fetches the rows through queryExportData and pairs them with a column tree
 * reflected from V. Spring fills the bean name and the limit through the Aware callbacks during
 * bean setup, and the builderWrapper overloads add tenant-scoped paging for subclasses.
 */
package com.selbelor.common.excel.service;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.DictEntity;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.excel.ExcelCollection;
import com.selbelor.common.excel.ExcelCollectionEntity;
import com.selbelor.common.excel.ExcelEntity;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.enumerate.PurchaseReportParamEnum;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.framework.AdvisedSupport;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.env.Environment;

/**
 * Base for Excel exports; T is the entity, V the export row and P the extra parameter type, read
 * back through reflection.
 * <p>
 * {@link #exportXlsParam} builds the query from the page parameters (selected ids replace the
 * other conditions), refuses more rows than the synchronous limit allows and returns the columns
 * of V with the rows as JSON. Subclasses supply {@link #queryExportData}; the count, business type
 * and bean name have defaults.
 */
public abstract class BaseExportService<T, V, P> implements ExcelExportRpcService,
        com.selbelor.modules.base.api.service.ExcelExportRpcService, BeanNameAware, EnvironmentAware {

    private static final Logger log = LoggerFactory.getLogger(BaseExportService.class);

    /**
     * Spring bean name of the concrete export service.
     */
    private String beanName;

    /**
     * Read once when the bean is set up, so a change to the property needs a new bean.
     */
    String limit;

    @Override
    public void setEnvironment(Environment environment) {
        // Spring calls this during bean setup. The raw string is kept and parsed on every
        // syncCountLimit call, so a non-numeric value fails at export time, not at startup.
        this.limit = environment.getProperty("els.config.export.limit");
    }

    /**
     * Defaults to 2000 rows when the property is unset; a non-numeric value throws
     * NumberFormatException.
     */
    protected int syncCountLimit() {
        if (CharSequenceUtil.isEmpty(limit)) {
            return 2000;
        } else {
            // Example: with the property set to 500, a query counting 500 rows is exported and one
            // counting 501 is refused.
            return Integer.parseInt(limit);
        }
    }

    /**
     * 获取当前代理的原始目标对象
     * @param beanInstance aspect.currentProxy()
     * @return target
     */
    @SuppressWarnings("all")
    private Object getTarget(Object beanInstance) {
        // 判断beanInstance是否是一个aop代理对象
        if (!AopUtils.isAopProxy(beanInstance)) {
            // A plain object is already the target, which also ends the recursion below.
            return beanInstance;
        }

        // Only CGLIB proxies are unwrapped; JDK dynamic proxies come back as they are.
        if (AopUtils.isCglibProxy(beanInstance)) {
            try {
                // 反射获取固定属性
                Field callbackField = beanInstance.getClass().getDeclaredField("CGLIB$CALLBACK_0");
                // Reads the CGLIB callback field by its generated name; if the name differs, the
                // catch returns the proxy itself.
                callbackField.setAccessible(true);
                // dynamicAdvisedInterceptor
                Object dynamicAdvisedInterceptor = callbackField.get(beanInstance);

                // dynamicAdvisedInterceptor -> advised属性
                Field advised = dynamicAdvisedInterceptor.getClass().getDeclaredField("advised");
                advised.setAccessible(true);

                // 获取advised属性值 -> AdvisedSupport 对象
                AdvisedSupport advisedSupport = (AdvisedSupport) advised.get(dynamicAdvisedInterceptor);

                // 从 advisedSupport 的 TargetSource 对象中获取目标对象
                Object target = advisedSupport.getTargetSource().getTarget();

                // 递归出这个aop代理最终的真正目标对象
                return getTarget(target);
            }catch (Exception e) {
                // On failure the proxy is returned, so getTClass would then read the proxy's
                // generic superclass.
                log.error(":::获取代理源对象异常 ==> {}", e.getMessage());
                return beanInstance;
            }
        } else {
            return beanInstance;
        }
    }

    /**
     * Reads type arguments from the real subclass; the subclass must extend this class directly
     * with concrete types, or the cast fails. Index 0 is T.
     */
    private Class getTClass(int index) {
        // The unwrapping matters because getGenericSuperclass on a CGLIB proxy class returns the
        // service class itself, a plain Class, and this cast would fail. Example: for
        // OrderExportService extends BaseExportService<Order, OrderVO, OrderParam>, index 0 gives
        // Order, 1 gives OrderVO and 2 gives OrderParam. Nothing is cached, so each call repeats
        // the reflection.
        ParameterizedType type = (ParameterizedType) getTarget(this).getClass().getGenericSuperclass();

        // A type argument that is itself generic, such as List<X>, is a ParameterizedType rather
        // than a Class and fails this cast.
        return (Class)type.getActualTypeArguments()[index];
    }

    /**
     * 构建导出数据时需要过滤指定id
     * @param parameterMap 参数
     * @param queryWrapper 条件
     */
    protected void exportSelectionsFilter(Map<String, String[]> parameterMap, QueryWrapper<T> queryWrapper, T entity) {
        // 获取需要导出的id
        String[] selectionArray = parameterMap.get("selections");
        List<String> selectionList = null;
        // The request parameter comes first; the entity's own selections field is tried only when
        // the parameter is missing or empty.
        if (null != selectionArray && selectionArray.length != 0) {
            // Only the first value of a repeated selections parameter is used.
            String selections = selectionArray[0];
            if (ConvertUtils.isNotEmpty(selections)) {
                // Example: "a1,b2" gives the ids a1 and b2. The pieces are not trimmed, so "a1,
                // b2" yields " b2".
                selectionList = Arrays.asList(selections.split(","));
            }
        } else {
            try {
                // Round-trip through JSON so any entity type can be probed for a selections field;
                // failures are ignored and leave no filter.
                JSONObject object = JSON.parseObject(JSON.toJSONString(entity), JSONObject.class);
                // The list elements are passed to the IN condition as they are, whatever their
                // type.
                selectionList = object.getObject("selections", List.class);
            } catch (Exception ignored) { }
        }

        // 如果未查询到受限导出数据,则不作其他过滤
        if (CollUtil.isEmpty(selectionList)) {
            return;
        }
        // The wrapper is cleared, so selected ids replace every earlier query condition; only sort
        // order is added back.
        queryWrapper.clear();
        // Example: selections a1,b2 turns the query into id IN ('a1','b2'), whatever the search
        // fields were.
        queryWrapper.in("id", selectionList);
        QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, entity);
    }

    /**
     * 构建导出数据时需要过滤指定id
     * @param parameterMap 参数
     */
    protected boolean idFilter(Map<String, String[]> parameterMap) {
        // 获取需要导出的id
        String[] selectionArray = parameterMap.get("selections");
        // True only for a non-empty first value of the selections parameter; the entity is not
        // checked here, unlike exportSelectionsFilter.
        if (null != selectionArray && selectionArray.length != 0) {
            String selections = selectionArray[0];
            if (ConvertUtils.isNotEmpty(selections)) {
                List<String> selectionList = Arrays.asList(selections.split(","));
                // A non-empty string always splits into at least one element, so this check always
                // passes here.
                if(CollUtil.isNotEmpty(selectionList)){
                    return true;
                }
            }
        }
        // A missing key, an empty array or an empty first value all give false.
        return false;
    }


    /**
     * 构建queryWrapper中的参数
     * @param map 参数
     * @return QueryWrapper
     */
    protected QueryWrapper<T> builderWrapper(Map<String, Object> map, Map<String, String[]> requestMap) {
        // Returns null when filtering is turned off, so callers must handle a missing wrapper.
        Object entityObj = map.get(PurchaseReportParamEnum.ENTITY.getValue());
        // A missing entity becomes an empty JSON object, so T is still built, with every field
        // unset.
        String jsonObj = entityObj == null ? "{}" : JSON.toJSONString(entityObj);
        if (doQueryWrapperFiler()) {
            // getTClass(0) is T, so the entity map is converted into the entity class by matching
            // field names.
            T entity = (T) JSON.parseObject(jsonObj, getTClass(0));
            return buildWrapper(entity, requestMap);
        }
        return null;
    }

    /**
     * Returns one page of T rows as a JSON array string, or null when filtering is turned off.
     */
    protected String builderWrapper(Map<String, Object> map, Map<String, String[]> requestMap, Integer pageNumber, Integer pageSize, BaseMapper<T> mapper) {
        Object entityObj = map.get(PurchaseReportParamEnum.ENTITY.getValue());
        String jsonObj = entityObj == null ? "{}" : JSON.toJSONString(entityObj);
        if (doQueryWrapperFiler()) {
            T entity = (T) JSON.parseObject(jsonObj, getTClass(0));
            QueryWrapper<T> queryWrapper = buildWrapper(entity, requestMap);
            // Limits to the current tenant's els_account; the pageNumber and pageSize example 2
            // and 500 reads rows 501 to 1000.
            queryWrapper.eq("els_account", TenantContext.getTenant());
            Page<T> page = new Page<>(pageNumber, pageSize);
            // Only the requested page's records are kept; the page total is discarded.
            List<T> records = mapper.selectPage(page, queryWrapper).getRecords();
            return JSON.toJSONString(records);
        }
        return null;
    }

    protected String builderWrapper(Map<String, Object> map, Map<String, String[]> requestMap, Integer pageNumber, Integer pageSize, IService<T> mapper) {
        Object entityObj = map.get(PurchaseReportParamEnum.ENTITY.getValue());
        String jsonObj = entityObj == null ? "{}" : JSON.toJSONString(entityObj);
        if (doQueryWrapperFiler()) {
            T entity = (T) JSON.parseObject(jsonObj, getTClass(0));
            QueryWrapper<T> queryWrapper = buildWrapper(entity, requestMap);
            // Same as the BaseMapper overload, but paging goes through IService.page.
            queryWrapper.eq("els_account", TenantContext.getTenant());
            Page<T> page = new Page<>(pageNumber, pageSize);
            List<T> records = mapper.page(page, queryWrapper).getRecords();
            return JSON.toJSONString(records);
        }
        return null;
    }

    /**
     * The selection filter runs after the generic conditions because it may clear them.
     */
    public QueryWrapper<T> buildWrapper(T entity, Map<String, String[]> requestMap) {
        QueryWrapper<T> queryWrapper = QueryGenerator.initQueryWrapper(entity, requestMap);
        // 构建导出筛选条件
        exportSelectionsFilter(requestMap, queryWrapper, entity);
        return queryWrapper;
    };


    /**
     * 是否需要对参数进行过滤
     * @return boolean
     */
    protected boolean doQueryWrapperFiler() {
        // A subclass returns false to skip parsing the entity. builderWrapper then returns null,
        // and exportXlsParam falls back to an empty wrapper.
        return true;
    }

    /**
     * 通过QueryWrapper获取导出数据
     * @param paramMap 参数
     * @param requestMap 请求参数
     * @return 数据
     */
    public abstract List<V> queryExportData(QueryWrapper<T> queryWrapper, P paramMap, Map<String, String[]> requestMap);

    /**
     * 通过queryWrapper获取数据数量；默认按 {@link #queryExportData} 的结果计数
     * @param queryWrapper 参数
     * @param paramMap 请求参数
     * @return 数据数量
     */
    public long queryExportDataCount(QueryWrapper<T> queryWrapper, P paramMap, Map<String, String[]> requestMap) {
        // The default loads every row just to count them. exportXlsParam then calls
        // queryExportData again for the rows, so a subclass with a count query can override this
        // method.
        List<V> data = queryExportData(queryWrapper, paramMap, requestMap);
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }


    /**
     * 获取当前业务类型；默认为导出行的类名
     * @return 业务类型
     */
    public String getBusinessType() {
        // Index 1 is V, so an export of OrderVO rows reports OrderVO.
        return getTClass(1).getSimpleName();
    }


    /**
     * 获取当前的beanName名；默认为本服务的 bean 名称
     * @return beanName
     */
    public String getBeanName() {
        // Stays null until setBeanName has been called.
        return beanName;
    }

    @Override
    public void setBeanName(String name) {
        this.beanName = name;
    }

    /**
     * 同步导出：按页面参数查询导出数据，返回导出行类型的列定义与数据
     * <p>
     * 数据量超过 {@link #syncCountLimit()} 时不导出，提示缩小查询范围。
     */
    @Override
    @SuppressWarnings("unchecked")
    public ExcelExportDTO exportXlsParam(Map<String, Object> params, Map<String, String[]> requestMap) {
        // A null request map becomes an empty one, so the selection filters can call get on it.
        Map<String, String[]> request = requestMap == null ? new HashMap<>() : requestMap;
        // With no entity key, toJSONString gives the JSON text null, which parses back to null.
        // The fallback below then builds P from an empty object, so queryExportData receives a P
        // instance rather than null.
        String paramJson = JSON.toJSONString(params.get(PurchaseReportParamEnum.ENTITY.getValue()));
        P param = (P) JSON.parseObject(paramJson, getTClass(2));
        if (param == null) {
            param = (P) JSON.parseObject("{}", getTClass(2));
        }
        // exportWrapper is called separately for the count and for the rows, so each query gets
        // its own freshly built wrapper.
        long count = queryExportDataCount(exportWrapper(params, request), param, request);
        // Example: with the default limit of 2000, 2000 rows export and 2001 rows throw. The
        // message fills ${0} with the count and ${1} with the limit.
        if (count > syncCountLimit()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_srmExportLimit", "导出数据量${0}条超过上限${1}条，请缩小查询范围",
                    new String[]{String.valueOf(count), String.valueOf(syncCountLimit())}));
        }
        List<V> data = queryExportData(exportWrapper(params, request), param, request);
        log.info("excel export {} ({}): {} rows", getBusinessType(), getBeanName(), data == null ? 0 : data.size());
        // getTClass(1) is V, so the columns describe the export row class, not the entity.
        return builderExcelEntityList(data, (Class<V>) getTClass(1));
    }

    /**
     * 导出查询条件；不过滤参数的服务得到空条件
     */
    private QueryWrapper<T> exportWrapper(Map<String, Object> params, Map<String, String[]> requestMap) {
        QueryWrapper<T> queryWrapper = builderWrapper(params, requestMap);
        return queryWrapper == null ? new QueryWrapper<>() : queryWrapper;
    }

    /**
     * Columns are derived from the class by reflection and data is sent as JSON, keeping layout
     * and rows apart.
     */
    public ExcelExportDTO builderExcelEntityList(List<V> data, Class<V> entityClass) {
        // Passing null for result and typeList starts a fresh column list and a fresh cycle guard
        // for each export.
        List<ExcelExportClassColumnDTO> column = buildExcelExportData(entityClass, null, null);
        // The data is serialized whole; a null list becomes the JSON text null.
        return new ExcelExportDTO(column, JSON.toJSONString(data));
    }

    /**
     * 获取类的所有字段 , 包括父类
     *
     * @param clazz
     * @return
     */
    public static List<Field> getClassFields(Class<?> clazz) {

        // Private, inherited and static fields are all collected; buildExcelExportData drops only
        // serialVersionUID.
        List<Field> list = new ArrayList<>();
        Field[] fields;
        // Walks up the hierarchy, subclass fields first, stopping before Object; an interface has
        // a null superclass, so it ends after one pass.
        do {
            fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                list.add(fields[i]);
            }
            clazz = clazz.getSuperclass();
        } while (clazz != Object.class && clazz != null);
        return list;

    }


    /**
     * The result and typeList arguments are shared across recursion; typeList holds lower-cased
     * simple names to stop cycles.
     */
    public List<ExcelExportClassColumnDTO> buildExcelExportData(Class<?> clazz, List<ExcelExportClassColumnDTO> result, Set<String> typeList) {
        List<Field> fields = getClassFields(clazz);
        if (result == null) {
            result = new ArrayList<>(fields.size());
        }
        if (typeList == null) {
            typeList = Sets.newHashSet();
        }
        // The root class is marked first, so a child collection pointing back at it is not
        // expanded.
        typeList.add(clazz.getSimpleName().toLowerCase());
        // typeList is one set for the whole walk, not a copy per branch. Once an element class has
        // been expanded anywhere, every later collection of that class gets an empty children
        // list.
        for (Field field : fields) {
            // serialVersionUID is the only field skipped by name; other static fields become
            // columns.
            if (field.getName().equals("serialVersionUID")) {
                continue;
            }
            ExcelExportClassColumnDTO dto = new ExcelExportClassColumnDTO();
            // Collection fields become nested column groups; the raw type must be parameterized or
            // the cast throws.
            if (Collection.class.isAssignableFrom(field.getType())) {
                // 构建出collection注解内容
                dto.setExcelCollection(buildCollection(field.getAnnotation(ExcelCollection.class)));
                // 站位设置为集合
                dto.setCollection(true);

                // 递归调用
                List<ExcelExportClassColumnDTO> childrenList = Lists.newArrayList();

                // 获取当前集合中的泛类
                ParameterizedType stringListType = (ParameterizedType) field.getGenericType();
                // 得到集合中的类
                Type[] actualTypeArguments = stringListType.getActualTypeArguments();
                // A collection with no type arguments is skipped and adds no column.
                if (null == actualTypeArguments || actualTypeArguments.length == 0) {
                    continue;
                }
                // 获取子集合中的类
                Class<?> childrenClass = (Class<?>) actualTypeArguments[0];
                // An element class already seen, for example a child pointing back to its parent,
                // gets an empty children list instead of endless recursion.
                if (!typeList.contains(childrenClass.getSimpleName().toLowerCase())) {
                    // 递归处理子集合中的类
                    buildExcelExportData(childrenClass, childrenList, typeList);
                }
                // A collection column's type is the container's name, such as list or set, not the
                // element class.
                dto.setFileType(field.getType().getSimpleName().toLowerCase());
                dto.setChildren(childrenList);
            } else {
                // 普通类型字段
                dto.setFileType(field.getType().getSimpleName().toLowerCase());
                //解析Excel注解参数
                dto.setExcel(buildExcel(field.getAnnotation(Excel.class)));
                //解析Dict注解参数（经 AnnotationUtils 合成，@Dict("code") 的 value 即 dicCode）
                dto.setDict(buildDict(AnnotationUtils.getAnnotation(field, Dict.class)));
            }

            dto.setFileName(field.getName());
            // The field's type name is recorded as well, so later collections of that type are not
            // expanded again.
            typeList.add(dto.getFileType());
            // Columns keep field order: the class's own fields first, then each superclass's in
            // turn.
            result.add(dto);

        }

        return result;
    }


    /**
     * 构建Excel注解实体
     *
     * @param annotation 注解
     * @return ExcelEntity
     */
    protected ExcelEntity buildExcel(Excel annotation) {
        // Fields without the annotation get null, which marks them as carrying no Excel settings.
        if (null == annotation) {
            return null;
        }

        ExcelEntity excelEntity = new ExcelEntity();
        excelEntity.buildExcelEntity(annotation);
        return excelEntity;

    }

    /**
     * 构建Dict子类
     * @param annotation 注解
     * @return DictEntity
     */
    protected DictEntity buildDict(Dict annotation) {
        // Receives the result of AnnotationUtils.getAnnotation, so a synthesized Dict is handled
        // the same way as one declared directly.
        if (null == annotation) {
            return null;
        }

        DictEntity dictEntity = new DictEntity();
        dictEntity.buildDictEntity(annotation);
        return dictEntity;
    }
    /**
     * 构建collection 注解
     * @param annotation 注解
     * @return ExcelCollectionEntity
     */
    protected ExcelCollectionEntity buildCollection(ExcelCollection annotation) {
        // A collection field without @ExcelCollection still becomes a column group, just with a
        // null ExcelCollection setting.
        if (null == annotation) {
            return null;
        }
        ExcelCollectionEntity collectionEntity = new ExcelCollectionEntity();
        collectionEntity.buildCollectionEntity(annotation);
        return collectionEntity;
    }
}
