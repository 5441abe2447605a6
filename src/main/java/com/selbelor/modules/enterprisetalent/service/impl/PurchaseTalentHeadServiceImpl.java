/*
 * Manages talent head records and their three kinds of child rows: cooperation items, video
 * actions and live actions, all linked to the head through a head_id column. Saving inserts the
 * head first and then batch-inserts each non-empty child list stamped with the head's id. Updates
 * validate the stored record, update the head, and replace each supplied child list by deleting
 * every row for that head id and reinserting. Whenever items are written, updateHeadItameStatus
 * runs afterwards to copy an item status onto the head. Reads either page through heads using
 * filter, keyword and sort options, or load one head with all three child lists attached.
 */
package com.selbelor.modules.enterprisetalent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.purchasercooperation.common.utils.PurchaseTalentStatusEnum;
import com.selbelor.modules.purchasercooperation.common.utils.BeanEntityUtils;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.enterprisetalent.common.utils.UnicodeUtil;
import com.selbelor.modules.enterprisetalent.dto.PurchaseTalentHeadQueryDto;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentItem;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentLive;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentVideo;
import com.selbelor.modules.purchasercooperation.exception.PurchaseTalentDataCheckException;
import com.selbelor.modules.enterprisetalent.mapper.PurchaseTalentHeadMapper;
import com.selbelor.modules.enterprisetalent.mapper.PurchaseTalentItemMapper;
import com.selbelor.modules.enterprisetalent.mapper.PurchaseTalentLiveMapper;
import com.selbelor.modules.enterprisetalent.mapper.PurchaseTalentVideoMapper;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentHeadService;
import com.selbelor.modules.industryinfo.service.TopManService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class PurchaseTalentHeadServiceImpl extends BaseServiceImpl<PurchaseTalentHeadMapper, PurchaseTalentHead> implements PurchaseTalentHeadService {
    private final static Logger log = LoggerFactory.getLogger(PurchaseTalentHeadServiceImpl.class);

    @Autowired
    private PurchaseTalentHeadMapper purchaseTalentHeadMapper;
    @Autowired
    private PurchaseTalentItemMapper purchaseTalentItemMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private TopManService topManService;
    @Autowired
    private PurchaseTalentLiveMapper purchaseTalentLiveMapper;
    @Autowired
    private PurchaseTalentVideoMapper purchaseTalentVideoMapper;

    /**
     * queryPageList 带条件分页查询
     * @param postRequestParam post请求参数
     * @return com.baomidou.mybatisplus.core.metadata.IPage<com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead>
     */
    @Override
    public IPage<PurchaseTalentHead> queryPageList(SimplePostRequestParam<PurchaseTalentHeadQueryDto> postRequestParam) throws IllegalAccessException {
        // Filter, keyword and sort conditions are all assembled by getQueryWrapper before the page
        // query runs.
        QueryWrapper<PurchaseTalentHead> queryWrapper = getQueryWrapper(postRequestParam);
        // Page number and size are taken directly from the request; no defaults are applied here.
        Page<PurchaseTalentHead> page = new Page<>(postRequestParam.getPageNo(), postRequestParam.getPageSize());
        IPage<PurchaseTalentHead> pageList = super.page(page, queryWrapper);
        //处理Unicode解码，将Unicode编码的字符转回UTF-8的正常字符
        pageList.getRecords().forEach(purchaseTalentHead -> {
            // Only non-null names are decoded, so the decode runs on the returned page's records
            // and does not affect the filter or keyword match made in the query.
            if (purchaseTalentHead.getTopmanName() != null) {
                purchaseTalentHead.setTopmanName(UnicodeUtil.decode(purchaseTalentHead.getTopmanName()));
            }
        });
        return pageList;
    }
    /**
     * 新增数据
     * @param purchaseTalentHead 达人头部信息
     */
    @Transactional
    @Override
    public void saveMain(PurchaseTalentHead purchaseTalentHead) {

        //模板基础校验
        Assert.hasText(purchaseTalentHead.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        // The template number must contain non-whitespace text, while name and version only need
        // to be non-null; a failed Spring Assert throws IllegalArgumentException before any
        // database write.
        Assert.notNull(purchaseTalentHead.getTemplateName(), I18nUtil.translate("i18n_alert_empty_notTempName", "模板名称不能为空"));
        Assert.notNull(purchaseTalentHead.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));

        try {
            // Child rows are written only when the head insert reports at least one affected row,
            // and the getId calls below depend on the insert having filled in the head's id.
            if (purchaseTalentHeadMapper.insert(purchaseTalentHead) > 0) {
                List<PurchaseTalentItem> cooperationRecord = purchaseTalentHead.getCooperationRecord();
                if (CollectionUtils.isNotEmpty(cooperationRecord)) {
                    cooperationRecord.forEach(purchaseTalentItem -> {
                        //调用字段编码配置中的方法获取单据编号
                        String nextCode = invokeBaseRpcService.getNextCode("mcnPurchaseTalentHeadNum", purchaseTalentHead);
                        purchaseTalentItem.setAssociatedDocument(nextCode);
                        //设置关联头部ID
                        purchaseTalentItem.setHeadId(purchaseTalentHead.getId());
                        // Every item's sort time is set to now on creation, whereas the update
                        // paths keep an existing value.
                        purchaseTalentItem.setSortTime(new Date());
                        BeanEntityUtils.initSysPram(purchaseTalentItem);
                    });
                    // A single batch insert runs after all items are stamped, so every item
                    // carries the same head id.
                    purchaseTalentItemMapper.insertBatchSomeColumn(cooperationRecord);

                    // Runs after the batch insert so the status lookup sees the new items; it is
                    // skipped when no items were supplied.
                    this.updateHeadItameStatus(purchaseTalentHead.getId());

                }
                //插入视频动作信息
                List<PurchaseTalentVideo> purchaseTalentVideos = purchaseTalentHead.getPurchaseTalentVideos();
                if (CollectionUtils.isNotEmpty(purchaseTalentVideos)) {
                    purchaseTalentVideos.forEach(purchaseTalentVideo -> {
                        purchaseTalentVideo.setHeadId(purchaseTalentHead.getId());
                        BeanEntityUtils.initSysPram(purchaseTalentVideo);
                    });
                    purchaseTalentVideoMapper.insertBatchSomeColumn(purchaseTalentVideos);
                }
                //插入直播动作信息
                List<PurchaseTalentLive> purchaseTalentLives = purchaseTalentHead.getPurchaseTalentLives();
                if (CollectionUtils.isNotEmpty(purchaseTalentLives)) {
                    purchaseTalentLives.forEach(purchaseTalentLive -> {
                        purchaseTalentLive.setHeadId(purchaseTalentHead.getId());
                        BeanEntityUtils.initSysPram(purchaseTalentLive);
                    });
                    purchaseTalentLiveMapper.insertBatchSomeColumn(purchaseTalentLives);
                }
            }
        } catch (Exception e) {
            // Any failure in the try, including generator or mapper errors, is rethrown as
            // ELSBootException carrying the original message; since it is thrown without a throws
            // clause it is unchecked, so @Transactional rolls back the head and child inserts.
            throw new ELSBootException("参数不对，请检查入参", new String[]{e.getMessage()});
        }

    }

    /**
     * 修改数据
     * @param purchaseTalentHead Ps : 如果调用此方法，则更新该头部信息对应的行表数据
     */
    @Transactional
    @Override
    public void updateMain(PurchaseTalentHead purchaseTalentHead) {

        //模板基础校验
        Assert.hasText(purchaseTalentHead.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(purchaseTalentHead.getTemplateName(), I18nUtil.translate("i18n_alert_empty_notTempName", "模板名称不能为空"));
        Assert.notNull(purchaseTalentHead.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        // checkPrivilege throws unless the stored record exists, its publish status is empty or
        // new, and its tenant matches the current one; it runs before any write.
        String id = purchaseTalentHead.getId();
        //判断权限
        checkPrivilege(id);

        try {
            if (purchaseTalentHeadMapper.updateById(purchaseTalentHead) > 0) {
                //移除当前头部ID对应的数据行表记录，再重新创建
                Map<String, Object> deleteParamMap = new HashMap<>();
                // This single head_id map drives the deletion of item, video and live rows below.
                deleteParamMap.put("head_id",id);
                List<PurchaseTalentItem> cooperationRecord = purchaseTalentHead.getCooperationRecord();
                // A null or empty list leaves that child table untouched for this head, so sending
                // an empty list does not remove existing rows.
                if (CollectionUtils.isNotEmpty(cooperationRecord)) {
                    // Items that already have an associated document keep it; only those with a
                    // null one get a new code, and here the item itself is passed to the
                    // generator.
                    cooperationRecord.forEach(purchaseTalentItem -> {
                        //调用字段编码配置中的方法获取单据编号
                        String nextCode = purchaseTalentItem.getAssociatedDocument() == null ?
                                invokeBaseRpcService.getNextCode("mcnPurchaseTalentHeadNum", purchaseTalentItem) : purchaseTalentItem.getAssociatedDocument();
                        //设置关联单据
                        purchaseTalentItem.setAssociatedDocument(nextCode);
                        //设置关联头部ID
                        purchaseTalentItem.setHeadId(id);
                        // An existing sort time is kept; only a missing one becomes the current
                        // time.
                        purchaseTalentItem.setSortTime(purchaseTalentItem.getSortTime() == null ? new Date() : purchaseTalentItem.getSortTime());
                        BeanEntityUtils.initSysPram(purchaseTalentItem);
                    });
                    //清除行表数据，重新保存
                    purchaseTalentItemMapper.deleteByMap(deleteParamMap);
                    // The delete happens only after every item is prepared, so a generator failure
                    // stops the method before any rows are removed; the delete followed by the
                    // insert replaces the whole item set for the head.
                    purchaseTalentItemMapper.insertBatchSomeColumn(cooperationRecord);
                    //冗余合作状态到头部表中cooperation_status
                    this.updateHeadItameStatus(purchaseTalentHead.getId());
                }

                List<PurchaseTalentVideo> purchaseTalentVideos = purchaseTalentHead.getPurchaseTalentVideos();
                if (CollectionUtils.isNotEmpty(purchaseTalentVideos)) {
                    purchaseTalentVideos.forEach(purchaseTalentVideo -> {
                        purchaseTalentVideo.setHeadId(id);
                        BeanEntityUtils.initSysPram(purchaseTalentVideo);
                    });
                    // Videos and lives are replaced in the same way, each independently of whether
                    // items or the other list were supplied.
                    purchaseTalentVideoMapper.deleteByMap(deleteParamMap);
                    purchaseTalentVideoMapper.insertBatchSomeColumn(purchaseTalentVideos);
                }

                List<PurchaseTalentLive> purchaseTalentLives = purchaseTalentHead.getPurchaseTalentLives();
                if (CollectionUtils.isNotEmpty(purchaseTalentLives)) {
                    purchaseTalentLives.forEach(purchaseTalentLive -> {
                        purchaseTalentLive.setHeadId(id);
                        BeanEntityUtils.initSysPram(purchaseTalentLive);
                    });
                    purchaseTalentLiveMapper.deleteByMap(deleteParamMap);
                    purchaseTalentLiveMapper.insertBatchSomeColumn(purchaseTalentLives);
                }
            }
        } catch (Exception e) {
            throw new ELSBootException("参数不对，请检查入参", new String[]{e.getMessage()});
        }
    }

    /**
     * 删除数据
     * @param id 头部数据的ID
     */
    @Transactional
    @Override
    public void delete(String id) {
        // The privilege check comes first, so a missing, non-new or other-tenant record throws
        // before anything is deleted.
        checkPrivilege(id);
        purchaseTalentHeadMapper.deleteById(id);

        // Child rows are removed by head_id after the head; all four deletes share one
        // transaction.
        Map<String, Object> deleteParamMap = new HashMap<>();
        deleteParamMap.put("head_id",id);
        purchaseTalentItemMapper.deleteByMap(deleteParamMap);
        purchaseTalentLiveMapper.deleteByMap(deleteParamMap);
        purchaseTalentVideoMapper.deleteByMap(deleteParamMap);
    }


    @Override
    public Result<?> queryById(String id) {
        PurchaseTalentHead purchaseTalentHead = purchaseTalentHeadMapper.selectById(id);
        // A missing head yields a null return rather than a failed Result.
        if (purchaseTalentHead == null) {
            return null;
        }
        //获取行表数据并填充
        Map<String, Object> paramMap = new HashMap<>();
        // One head_id map is reused for all three child lookups.
        paramMap.put("head_id", id);
        List<PurchaseTalentItem> pageList = purchaseTalentItemMapper.selectByMap(paramMap);
        purchaseTalentHead.setCooperationRecord(pageList);

        List<PurchaseTalentLive> purchaseTalentLives = purchaseTalentLiveMapper.selectByMap(paramMap);
        purchaseTalentHead.setPurchaseTalentLives(purchaseTalentLives);
        List<PurchaseTalentVideo> purchaseTalentVideos = purchaseTalentVideoMapper.selectByMap(paramMap);
        purchaseTalentHead.setPurchaseTalentVideos(purchaseTalentVideos);

        return Result.ok(purchaseTalentHead);

    }

    @Override
    public PurchaseTalentHead clickAddTalent(String id, String status) {
        return null;
    }


    @Override
    public void updateTalent(PurchaseTalentHead purchaseTalentHead) {
        String id = purchaseTalentHead.getId();
        PurchaseTalentHead byId = super.getById(id);
        // Checks here are inline rather than through checkPrivilege: the record must exist; the
        // stored status must satisfy PurchaseTalentStatusEnum.doing, but only when the incoming
        // publish status is non-empty; and the current tenant must equal both the stored and the
        // incoming elsAccount.
        if (byId == null)
            throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        //判断状态是否为已发布，不是则抛出异常
        if (StringUtils.isNotEmpty(purchaseTalentHead.getPublishStatus()) && !PurchaseTalentStatusEnum.doing(byId.getPublishStatus()))
            throw new PurchaseTalentDataCheckException.InvalidState("头部ID" + id + "操作的记录状态无效：只能更新单据状态为已发布达人信息");
        //判断租户是否一致
        if (!TenantContext.getTenant().equals(byId.getElsAccount()) || !TenantContext.getTenant().equals(purchaseTalentHead.getElsAccount()))
            throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");


        try {
            // Only cooperation items are replaced on this path; video and live rows are left as
            // they are.
            if (purchaseTalentHeadMapper.updateById(purchaseTalentHead) > 0) {
                //移除当前头部ID对应的数据行表记录，再重新创建
                Map<String, Object> deleteparamMap = new HashMap<>();
                deleteparamMap.put("head_id",id);
                List<PurchaseTalentItem> cooperationRecord = purchaseTalentHead.getCooperationRecord();
                if (CollectionUtils.isNotEmpty(cooperationRecord)) {

                    cooperationRecord.forEach(purchaseTalentItem -> {
                        //调用字段编码配置中的方法获取单据编号
                        String nextCode = purchaseTalentItem.getAssociatedDocument() == null ?
                                invokeBaseRpcService.getNextCode("mcnPurchaseTalentHeadNum", purchaseTalentItem) : purchaseTalentItem.getAssociatedDocument();
                        //设置关联单据
                        purchaseTalentItem.setAssociatedDocument(nextCode);
                        //设置关联头部ID
                        purchaseTalentItem.setHeadId(id);
                        purchaseTalentItem.setSortTime(purchaseTalentItem.getSortTime() == null ? new Date() : purchaseTalentItem.getSortTime());
                        BeanEntityUtils.initSysPram(purchaseTalentItem);
                    });
                    //清除行表数据，重新保存
                    purchaseTalentItemMapper.deleteByMap(deleteparamMap);
                    purchaseTalentItemMapper.insertBatchSomeColumn(cooperationRecord);
                    //冗余合作状态到头部表中cooperation_status
                    this.updateHeadItameStatus(purchaseTalentHead.getId());
                }
            }
        } catch (Exception e) {
            throw new ELSBootException("参数不对，请检查入参", new String[]{e.getMessage()});
        }
    }

    /**
     * 新建合作单据
     * @param purchaseTalentHead
     */
    @Override
    public void createDocument(PurchaseTalentHead purchaseTalentHead) {
        String id = purchaseTalentHead.getId();
        PurchaseTalentHead byId = super.getById(id);
        // The record must exist, and the cooperation status checked is the incoming one, only when
        // non-empty: "1" or empty passes, "2" throws InvalidState. The tenant must then equal both
        // the stored and the incoming account.
        if (byId == null)
            throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        //判断当前头部数据的合作状态是否为1（表示该达人允许合作）
        if (StringUtils.isNotEmpty(purchaseTalentHead.getCooperationStatus()) && !purchaseTalentHead.getCooperationStatus().equals("1"))
            throw new PurchaseTalentDataCheckException.InvalidState("头部ID" + id + "操作的记录状态无效：该达人当前合作状态不支持创建合作跟踪单");
        //判断租户是否一致
        if (!TenantContext.getTenant().equals(byId.getElsAccount()) || !TenantContext.getTenant().equals(purchaseTalentHead.getElsAccount()))
            throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");


        try {
            // The head row itself is never updated here; supplied items replace all existing items
            // for the head id, and an empty list does nothing.
            Map<String, Object> deleteparamMap = new HashMap<>();
            deleteparamMap.put("head_id",id);
            List<PurchaseTalentItem> cooperationRecord = purchaseTalentHead.getCooperationRecord();
            if (CollectionUtils.isNotEmpty(cooperationRecord)) {
                cooperationRecord.forEach(purchaseTalentItem -> {
                    //调用字段编码配置中的方法获取单据编号
                    String nextCode = purchaseTalentItem.getAssociatedDocument() == null ?
                            invokeBaseRpcService.getNextCode("mcnPurchaseTalentHeadNum", purchaseTalentItem) : purchaseTalentItem.getAssociatedDocument();
                    //设置关联单据
                    purchaseTalentItem.setAssociatedDocument(nextCode);
                    //设置关联头部ID
                    purchaseTalentItem.setHeadId(id);
                    purchaseTalentItem.setSortTime(purchaseTalentItem.getSortTime() == null ? new Date() : purchaseTalentItem.getSortTime());
                    BeanEntityUtils.initSysPram(purchaseTalentItem);
                });
                //新增合作跟踪单
                purchaseTalentItemMapper.deleteByMap(deleteparamMap);
                purchaseTalentItemMapper.insertBatchSomeColumn(cooperationRecord);
                //冗余合作状态到头部表中cooperation_status
                this.updateHeadItameStatus(purchaseTalentHead.getId());
            }
        } catch (Exception e) {
            throw new ELSBootException("参数不对，请检查入参", new String[]{e.getMessage()});
        }
    }

    /**
     * 当行里面的合作状态更新时，同步更新头部数据中的cooperation_status字段
     * @param headId 达人数据ID
     */
    @Override
    public void updateHeadItameStatus(String headId) {
        //查询该达人行表记录中的合作状态
        PurchaseTalentItem item = purchaseTalentItemMapper.getTalentStatus(headId);
        // getTalentStatus decides which item's status is used; when it returns null, the head's
        // cooperation status stays unchanged.
        if (item != null) {
            //更新头部数据
            UpdateWrapper<PurchaseTalentHead> updateWrapper = new UpdateWrapper<>();
            // Calling update with a null entity applies only this set clause, so no other head
            // column is written.
            updateWrapper.lambda().eq(BaseEntity::getId, headId).set(PurchaseTalentHead::getCooperationStatus, item.getItemStatus());
            purchaseTalentHeadMapper.update(null, updateWrapper);
        }
    }

    private QueryWrapper<PurchaseTalentHead> getQueryWrapper(SimplePostRequestParam<PurchaseTalentHeadQueryDto> postRequestParam) throws IllegalAccessException {
        // The filter DTO seeds the wrapper through initQueryWrapper before the keyword and sort
        // options are added.
        PurchaseTalentHeadQueryDto filterInfo = postRequestParam.getFilterInfo();

        // 利用条件查询初始化QueryWrapper
        QueryWrapper<PurchaseTalentHead> queryWrapper = new QueryWrapper<>();
        filterInfo.initQueryWrapper(queryWrapper);

        // 对前端传入的keyWord关键字执行数据查询(模糊查询)
        String keyWord = postRequestParam.getKeyWord();
        // Whitespace-only keywords are ignored, but a non-blank keyword is matched untrimmed as a
        // LIKE on topmanName.
        if (keyWord != null && keyWord.trim().length() > 0) {
            queryWrapper.lambda().like(PurchaseTalentHead::getTopmanName, keyWord);
        }

        String column = postRequestParam.getColumn();
        String[] columns;
        // Splitting a non-null string returns at least one element, so this branch runs whenever
        // column is non-null; for example "a,b" yields two columns.
        if (column != null && (columns = column.split(",")).length > 0) {
            String order = postRequestParam.getOrder();
            // 利用Map 初始化orderParamMap实例
            Map<String, String[]> orderParamMap = new HashMap<String, String[]>(2) {
                {
                    put("column", columns);
                    // With no order given, an array of nulls sized to the column count is passed,
                    // two nulls for "a,b"; a given order is split on commas without comparing its
                    // length to the columns.
                    put("order", order == null ? new String[columns.length] : order.split(","));
                }
            };

            // 利用QueryGenerator中工具类，生成排序字段
            QueryGenerator.doMultiFieldsOrder(queryWrapper, orderParamMap, new PurchaseTalentHead());
        }

        return queryWrapper;
    }

    /**
     * 权限判断
     * @param id 头部数据的ID
     */
    private boolean checkPrivilege(String id)  {
        // Returns true on success; every failure is reported by throwing rather than by returning
        // false.
        PurchaseTalentHead purchaseTalentHead = super.getById(id);
        // The status check is skipped when the stored publish status is empty, and the tenant
        // check compares only the stored account with TenantContext.getTenant().
        if (purchaseTalentHead == null)
            throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        //判断状态是否为新建
        if (StringUtils.isNotEmpty(purchaseTalentHead.getPublishStatus()) && !PurchaseTalentStatusEnum.isNew(purchaseTalentHead.getPublishStatus()))
            throw new PurchaseTalentDataCheckException.InvalidState("头部ID" + id + "操作的记录状态无效：只能编辑单据状态为新建的达人信息");
        //判断租户是否一致
        if (!TenantContext.getTenant().equals(purchaseTalentHead.getElsAccount()))
            throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");

        return true;
    }
}
