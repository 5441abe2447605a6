/*
 * Stores and serves single-head form templates, each made of a head row plus three child tables
 * (groups, head field configs and item field configs) linked by headId. Save and update write the
 * head first and then rebuild the children through insertData. Copy clones a template and its
 * children under the current tenant with a new number. Upgrade snapshots the current rows into
 * history tables through TemplateHeadHisService and raises the live version. getAllConfig serves a
 * merged view through a Redis cache keyed by account, number and version, and updateMain evicts
 * that key.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.entity.TemplateHeadHis;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.mapper.TemplateConfigHeadMapper;
import com.selbelor.modules.template.mapper.TemplateConfigItemMapper;
import com.selbelor.modules.template.mapper.TemplateGroupMapper;
import com.selbelor.modules.template.mapper.TemplateHeadMapper;
import com.selbelor.modules.template.service.TemplateHeadHisService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.vo.TemplateHeadHisVO;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* @Classname TemplateHeadServiceImpl
* @Description 单头模板服务实现类
*/
@Service
public class TemplateHeadServiceImpl extends ServiceImpl<TemplateHeadMapper, TemplateHead> implements TemplateHeadService {
    /**
     * Mapper for the template head rows; the head id it assigns is the headId that every child row
     * points to.
     */
    @Resource
    private TemplateHeadMapper templateHeadMapper;

    /**
     * Mapper for the group child rows; it deletes and selects by head id through deleteByMainId
     * and selectByMainId.
     */
    @Resource
    private TemplateGroupMapper templateGroupMapper;

    /**
     * Mapper for the head field config child rows; the rows are read back whole by getAllConfig.
     */
    @Resource
    private TemplateConfigHeadMapper templateConfigHeadMapper;

    /**
     * Mapper for the item field config child rows; these are also returned by getAllConfig.
     */
    @Resource
    private TemplateConfigItemMapper templateConfigItemMapper;

    /**
     * Supplies template numbers under the "srmTemplateNumber" rule for both saveMain and copyById.
     */
    @Autowired
    private CodeGeneratorService codeGeneratorService;

    /**
     * Receives history snapshots in upgradeVersion and serves getAllConfig when the requested
     * version is no longer the live head.
     */
    @Autowired
    private TemplateHeadHisService templateHeadHisService;

    /**
     * Caches TemplateHeadVO objects under keys of the form ADDRESS + account:number:version;
     * getAllConfig fills the cache and updateMain evicts from it.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * redis key
     */
    public static final String ADDRESS = "srm:template:";

    /**
     * 单头模板保存主表、附表信息
     *
     * @param templateHead 模板单头表信息
     * @param templateGroupList 模板表头分组配置信息
     * @param templateConfigHeadList 模板表头字段信息
     * @param templateConfigItemList 模板表体字段信息
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList,List<TemplateConfigItem> templateConfigItemList) {
        //创建模板时获取模板编码
        String templateNumber = codeGeneratorService.getNextCode("srmTemplateNumber", templateHead);
        // Any number the caller sent is overwritten, so a new template always gets its number from
        // the generator, which receives the head as context.
        templateHead.setTemplateNumber(templateNumber);
        //创建模板时默认版本为1
        templateHead.setTemplateVersion(1);
        //创建模板时默认模板状态为未生效
        templateHead.setTemplateStatus("0");
        //创建模板时默认模板级别为非平台级
        templateHead.setDefaultType("0");
        // The head must be inserted before insertData, because every child row takes its headId
        // from templateHead.getId(), which this insert fills in.
        templateHeadMapper.insert(templateHead);
        insertData(templateHead,templateGroupList,templateConfigHeadList,templateConfigItemList);
    }

    /**
     * 单头模板修改主表、附表信息
     *
     * @param templateHead 模板单头表信息
     * @param templateGroupList 模板表头分组配置信息
     * @param templateConfigHeadList 模板表头字段信息
     * @param templateConfigItemList 模板表体字段信息
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList,List<TemplateConfigItem> templateConfigItemList) {
        // The head is updated in place, but its children are not diffed: all three child tables
        // are emptied for this head id and rebuilt from the lists passed in.
        templateHeadMapper.updateById(templateHead);
        //1.先删除子表数据
        templateGroupMapper.deleteByMainId(templateHead.getId());
        templateConfigHeadMapper.deleteByMainId(templateHead.getId());
        templateConfigItemMapper.deleteByMainId(templateHead.getId());
        //2.子表数据重新插入
        insertData(templateHead,templateGroupList,templateConfigHeadList,templateConfigItemList);
        // Evicts the cached view so the next getAllConfig reloads from the database; for example,
        // account "A", number "T1" and version 2 give the key "srm:template:A:T1:2", which is the
        // same format getAllConfig builds.
        redisUtil.del(ADDRESS + templateHead.getElsAccount() + ":" + templateHead.getTemplateNumber() + ":" + templateHead.getTemplateVersion());
    }

    /**
     *  公共子表重新插入方法
     * @param templateHead 模板单头表信息
     * @param templateGroupList 模板表头分组配置信息
     * @param templateConfigHeadList 模板表头字段信息
     * @param templateConfigItemList 模板表体字段信息
     */
    private void insertData(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList,List<TemplateConfigItem> templateConfigItemList){
        // All three lists must be non-null, since each one is iterated directly; an empty list
        // skips its batch insert.
        for (TemplateGroup entity : templateGroupList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(templateHead.getId());
            // Runs SysUtil.setSysParam on each child with the head as the second argument, the
            // same step used for the two config lists below.
            SysUtil.setSysParam(entity, templateHead);
        }
        // The batch insert runs only when there are rows, so an empty group list issues no insert
        // at all.
        if(!templateGroupList.isEmpty()) {
            templateGroupMapper.insertBatchSomeColumn(templateGroupList);
        }

        for (TemplateConfigHead entity : templateConfigHeadList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(templateHead.getId());
            // Missing flags are stored as "0", while supplied values are kept: a purchaseEdit of
            // null becomes "0" and "1" stays "1". The same defaulting applies to the show, sale,
            // required and sys flags.
            entity.setPurchaseEdit(entity.getPurchaseEdit() == null?"0":entity.getPurchaseEdit());
            entity.setPurchaseShow(entity.getPurchaseShow() == null?"0":entity.getPurchaseShow());
            entity.setSaleEdit(entity.getSaleEdit() == null?"0":entity.getSaleEdit());
            entity.setSaleShow(entity.getSaleShow() == null?"0":entity.getSaleShow());
            entity.setRequired(entity.getRequired() == null?"0":entity.getRequired());
            entity.setSys(entity.getSys() == null?"0":entity.getSys());
            SysUtil.setSysParam(entity, templateHead);
        }
        if(!templateConfigHeadList.isEmpty()) {
            templateConfigHeadMapper.insertBatchSomeColumn(templateConfigHeadList);
        }

        // Item field configs follow exactly the same id reset, headId link and flag defaulting as
        // the head field configs above.
        for (TemplateConfigItem entity : templateConfigItemList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(templateHead.getId());
            entity.setPurchaseEdit(entity.getPurchaseEdit() == null?"0":entity.getPurchaseEdit());
            entity.setPurchaseShow(entity.getPurchaseShow() == null?"0":entity.getPurchaseShow());
            entity.setSaleEdit(entity.getSaleEdit() == null?"0":entity.getSaleEdit());
            entity.setSaleShow(entity.getSaleShow() == null?"0":entity.getSaleShow());
            entity.setRequired(entity.getRequired() == null?"0":entity.getRequired());
            entity.setSys(entity.getSys() == null?"0":entity.getSys());
            SysUtil.setSysParam(entity, templateHead);
        }
        if(!templateConfigItemList.isEmpty()) {
            templateConfigItemMapper.insertBatchSomeColumn(templateConfigItemList);
        }
    }

    /**
     * 根据id删除单头模板信息
     *
     * @param id 单头模板id
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void delMain(String id) {
        // Children are removed before the head, and all four deletes share one transaction, so a
        // RuntimeException in any of them rolls back the whole removal.
        templateGroupMapper.deleteByMainId(id);
        templateConfigHeadMapper.deleteByMainId(id);
        templateConfigItemMapper.deleteByMainId(id);
        templateHeadMapper.deleteById(id);
    }

    /**
     * 根据idList删除单头模板信息
     *
     * @param idList 单头模板idList
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void delBatchMain(List<String> idList) {
        // Each id is handled like delMain in turn, inside one transaction; ids go to
        // deleteByMainId as strings and to deleteById as they are.
        for (Serializable id : idList) {
            templateGroupMapper.deleteByMainId(id.toString());
            templateConfigHeadMapper.deleteByMainId(id.toString());
            templateConfigItemMapper.deleteByMainId(id.toString());
            templateHeadMapper.deleteById(id);
        }
    }

    /**
     * 一键复制单头模板信息
     *
     * @param id 单头模板id
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void copyById(String id) {
        //根据id查询模板单头表信息
        TemplateHead templateHead = templateHeadMapper.selectById(id);
        //创建模板时获取模板编码
        String templateNumber = codeGeneratorService.getNextCode("srmTemplateNumber", templateHead);
        //设置id为null时会插入数据
        templateHead.setId(null);
        // The copy always belongs to the current tenant, whatever account the source template had.
        templateHead.setElsAccount(TenantContext.getTenant());
        //复制的模板编码自动生成
        templateHead.setTemplateNumber(templateNumber);
        //模板版本、模板状态与模板级别默认为1、未生效与非平台级
        templateHead.setTemplateVersion(1);
        templateHead.setTemplateStatus("0");
        templateHead.setDefaultType("0");
        //置空创建人和更新人
        templateHead.setCreateBy(null);
        // Clearing the audit fields leaves them to be set again on insert, rather than copying
        // them from the source.
        templateHead.setCreateTime(null);
        templateHead.setUpdateBy(null);
        templateHead.setUpdateTime(null);
        // This insert gives the copy a new id, and the loops below point every cloned child at
        // that id through headId.
        templateHeadMapper.insert(templateHead);
        // 2. 复制的子表数据全部重新生成
        List<TemplateGroup> templateGroupList = templateGroupMapper.selectByMainId(id);
        // Unlike insertData, cloned children get no flag defaulting and no SysUtil.setSysParam
        // call; they keep the source values apart from id, account and headId.
        for (TemplateGroup group: templateGroupList) {
            group.setId(null);
            group.setElsAccount(TenantContext.getTenant());
            group.setHeadId(templateHead.getId());
        }
        if(!templateGroupList.isEmpty()) {
            templateGroupMapper.insertBatchSomeColumn(templateGroupList);
        }
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(id);
        for (TemplateConfigHead configHead: templateConfigHeadList) {
            configHead.setId(null);
            configHead.setElsAccount(TenantContext.getTenant());
            configHead.setHeadId(templateHead.getId());
        }
        if(!templateConfigHeadList.isEmpty()) {
            templateConfigHeadMapper.insertBatchSomeColumn(templateConfigHeadList);
        }
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(id);
        for (TemplateConfigItem configItem: templateConfigItemList) {
            configItem.setId(null);
            configItem.setElsAccount(TenantContext.getTenant());
            configItem.setHeadId(templateHead.getId());
        }
        if(!templateConfigItemList.isEmpty()) {
            templateConfigItemMapper.insertBatchSomeColumn(templateConfigItemList);
        }
    }

    /**
     * 单头模板一键升级版本
     *
     * @param id 单头模板id
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void upgradeVersion(String id) {
        //根据id查询模板单头表信息
        TemplateHead templateHead = templateHeadMapper.selectById(id);
        //将查询到的数据复制到历史版本表并插入一条数据
        TemplateHeadHis headHis = new TemplateHeadHis();
        // Copied before the version bump, so the history row keeps the old version number: a live
        // version of 3 leaves 3 in history and 4 on the head.
        BeanUtils.copyProperties(templateHead, headHis);
        //设置id为null时会插入数据
        headHis.setId(null);
        //更新之前的模板单头表信息
        TemplateHead updateHead = new TemplateHead();
        // Only id and version are set on this object, so the update touches the version column and
        // leaves the other head columns as they are.
        updateHead.setId(templateHead.getId());
        //升级版本后版本号自增1
        updateHead.setTemplateVersion(templateHead.getTemplateVersion()+1);
        templateHeadMapper.updateById(updateHead);
        //将查询到的子表数据复制到历史版本子表并插入多条数据
        List<TemplateGroupHis> templateGroupHisList = new ArrayList<>();
        List<TemplateConfigHeadHis> templateConfigHeadHisList = new ArrayList<>();
        List<TemplateConfigItemHis> templateConfigItemHisList = new ArrayList<>();
        // Live children are only read, never changed: they stay attached to the live head, and
        // copies with cleared ids go into the history lists.
        List<TemplateGroup> templateGroupList = templateGroupMapper.selectByMainId(id);
        for (TemplateGroup group: templateGroupList) {
            TemplateGroupHis groupHis = new TemplateGroupHis();
            BeanUtils.copyProperties(group, groupHis);
            groupHis.setId(null);
            templateGroupHisList.add(groupHis);
        }
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(id);
        for (TemplateConfigHead configHead: templateConfigHeadList) {
            TemplateConfigHeadHis configHeadHis = new TemplateConfigHeadHis();
            BeanUtils.copyProperties(configHead, configHeadHis);
            configHeadHis.setId(null);
            templateConfigHeadHisList.add(configHeadHis);
        }
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(id);
        for (TemplateConfigItem configItem: templateConfigItemList) {
            TemplateConfigItemHis configItemHis = new TemplateConfigItemHis();
            BeanUtils.copyProperties(configItem, configItemHis);
            configItemHis.setId(null);
            templateConfigItemHisList.add(configItemHis);
        }
        // History is written after the head update in the same transaction, so a failure here also
        // rolls back the version increment.
        templateHeadHisService.saveMain(headHis, templateGroupHisList, templateConfigHeadHisList,templateConfigItemHisList);
    }

    @Override
    public TemplateHeadVO getAllConfig(String busAccount, String templateNumber, String templateVersion) {
        // Example key: busAccount "A", templateNumber "T1" and templateVersion "2" give
        // "srm:template:A:T1:2".
        StringBuilder redisKey = new StringBuilder(ADDRESS).append(busAccount).append(":").append(templateNumber).append(":").append(templateVersion);
        TemplateHeadVO headVO = (TemplateHeadVO) redisUtil.get(redisKey.toString());
        // A cache miss builds the view from the live tables or from history, and either result is
        // cached below.
        if (headVO == null) {
            headVO = new TemplateHeadVO();
            // Looks for a live head with exactly this account, number and version; after an
            // upgrade the head carries a higher version, so an older version finds nothing here.
            TemplateHead head = getOne(new LambdaQueryWrapper<TemplateHead>().eq(BaseEntity::getElsAccount, busAccount).eq(TemplateHead::getTemplateNumber, templateNumber).eq(TemplateHead::getTemplateVersion, templateVersion));
            if (head == null) {
                // When no live head matches, the view comes from the history service and is
                // converted into live entity types.
                TemplateHeadHisVO headHisVO = templateHeadHisService.getAllConfig(busAccount, templateNumber, templateVersion);
                // copyProperties only copies properties whose names and types match, so the
                // history config lists are converted element by element below rather than copied.
                BeanUtils.copyProperties(headHisVO, headVO);
                List<TemplateConfigHead> templateConfigHeadList = new ArrayList<>();
                for (TemplateConfigHeadHis headHis : headHisVO.getTemplateConfigHeadHisList()) {
                    TemplateConfigHead configHead = new TemplateConfigHead();
                    BeanUtils.copyProperties(headHis, configHead);
                    templateConfigHeadList.add(configHead);
                }
                // Only the head config and item config lists are set on the view; groups are not
                // included on either path.
                headVO.setTemplateConfigHeadList(templateConfigHeadList);

                List<TemplateConfigItem> templateConfigItemList = new ArrayList<>();
                for (TemplateConfigItemHis itemHis : headHisVO.getTemplateConfigItemHisList()) {
                    TemplateConfigItem configItem = new TemplateConfigItem();
                    BeanUtils.copyProperties(itemHis, configItem);
                    templateConfigItemList.add(configItem);
                }
                headVO.setTemplateConfigItemList(templateConfigItemList);
            } else {
                BeanUtils.copyProperties(head, headVO);
                // On the live path, the children are read by the head id that was found and placed
                // on the view directly.
                List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(head.getId());
                headVO.setTemplateConfigHeadList(templateConfigHeadList);

                List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(head.getId());
                headVO.setTemplateConfigItemList(templateConfigItemList);
            }
            // Whichever path built it, the view stays cached until updateMain deletes the key.
            redisUtil.set(redisKey.toString(), headVO);
        }
        return headVO;
    }

    @Override
    public List<TemplateHead> getAllByAccountAndType(String elsAccount, String businessType) {
        // Filters by account, business type, a not-deleted flag and is_default_type = 1, newest
        // first by create time.
        QueryWrapper<TemplateHead> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account",elsAccount);
        wrapper.eq("business_type",businessType);
        wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        wrapper.eq("is_default_type", 1);
        wrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        List<TemplateHead> list = templateHeadMapper.selectList(wrapper);
        // Keeps only rows whose defaultType is "1"; if none match, the unfiltered query result is
        // returned instead, and that result may itself be empty.
        List<TemplateHead> result = list.stream().filter(template -> "1".equals(template.getDefaultType())).collect(Collectors.toList());
        if(result.isEmpty()){
            return list;
        }
        return result;
    }

    @Override
    public List<TemplateHead> getDefaultTemplateByType(String businessType) {
        // First looks for templates of the current tenant for this business type that have
        // GENERATED status and defaultType "1"; no ordering is applied.
        List<TemplateHead> list = lambdaQuery()
                .eq(TemplateHead::getBusinessType, businessType)
                .eq(BaseEntity::getElsAccount,TenantContext.getTenant())
                .eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
                .eq(TemplateHead::getDefaultType,"1")
                .list();
        if(list.isEmpty()){
            // If the tenant has none, the same filters are repeated for the fixed account
            // "100000".
            list = lambdaQuery()
                    .eq(TemplateHead::getBusinessType, businessType)
                    .eq(BaseEntity::getElsAccount,"100000")
                    .eq(TemplateHead::getDefaultType,"1")
                    .eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
                    .list();
        }
        if(list.isEmpty()){
            // If both lookups are empty, an exception is thrown, so callers either get at least
            // one template or an exception.
            throw new ELSBootException("请配置"+businessType+"平台级默认模板");
        }

        return list;
    }

    @Override
    public TemplateHead getDefaultOneTemplateByType(String businessType) {
        // The list here is never empty, but without an ORDER BY, which matching template comes
        // first depends on the database.
        return getDefaultTemplateByType(businessType).get(0);
    }

}
