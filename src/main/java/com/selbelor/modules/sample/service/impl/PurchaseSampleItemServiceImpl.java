/*
 * Moves selected purchase sample lines into the demand pool. transformRequest copies the lines
 * into DTOs. When the request marks them as not old ("0"), it first fills each line's purchasing
 * organization and group from order permission configs and material master data, and returns a
 * failure Result with code 555 if any line still lacks an organization. The completed DTOs and the
 * header of the first line go to PurchaseSampleItemSelfService. On success the lines are marked
 * demand-transferred; otherwise an exception is raised inside the SrmTransaction method. A paged
 * finance query is passed straight to the mapper.
 */
package com.selbelor.modules.sample.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemSelfService;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleHeadMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleItemMapper;
import com.selbelor.modules.sample.rpc.service.SampleInvokeMainDataRpcService;
import com.selbelor.modules.sample.rpc.service.SampleInvokeOrderRpcService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.vo.PurchaseSampleInfoVO;
import com.selbelor.modules.sample.vo.PurchaseSampleTransformRequestVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseSampleItemServiceImpl extends BaseServiceImpl<PurchaseSampleItemMapper, PurchaseSampleItem> implements PurchaseSampleItemService {

    @Resource
    private PurchaseSampleItemMapper purchaseSampleItemMapper;
    @Resource
    private PurchaseSampleHeadMapper purchaseSampleHeadMapper;
    /**
     * Performs the actual push to the demand pool and reports the outcome as a Boolean.
     */
    @Resource
    private PurchaseSampleItemSelfService purchaseSampleItemSelfService;
    /**
     * Looks up material master data by material number, one call per line during checking.
     */
    @Resource
    private SampleInvokeMainDataRpcService mainDataRpcService;

    /**
     * Result code returned when a line cannot be given a purchasing organization, set apart from
     * an ordinary failure.
     */
    private static final int CHECK_FAIL_CODE = 555;

    @Override
    public List<PurchaseSampleItem> selectByMainId(String mainId) {
        return purchaseSampleItemMapper.selectByMainId(mainId);
    }

    /**
     * 转需求池
     *
     * @param transformRequestVO
     * @return
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> transformRequest(PurchaseSampleTransformRequestVO transformRequestVO) {
        List<PurchaseSampleItem> itemList = transformRequestVO.getList();
        // An empty selection stops here, before any lookup or write.
        Assert.isNotEmpty(itemList, I18nUtil.translate("i18n_alert_empty_notSelectItem", "选择的行不能为空"));
        // These DTO copies, not the entities, are what setParamAndCheck fills in and what is sent
        // onward, so the defaults applied there reach the demand pool.
        List<PurchaseSampleItemDTO> itemDTOList = itemList.stream().map(item -> {
            PurchaseSampleItemDTO itemDTO = new PurchaseSampleItemDTO();
            BeanUtils.copyProperties(item, itemDTO);
            return itemDTO;
        }).collect(Collectors.toList());

        // Any isOld value other than "0", including null, skips filling and checking entirely. The
        // 555 result is returned before any row is written.
        if ("0".equals(transformRequestVO.getIsOld()) && !setParamAndCheck(itemDTOList)) {
            Result<Object> result = new Result<>();
            result.setCode(CHECK_FAIL_CODE);
            result.setSuccess(false);
            result.setMessage(I18nUtil.translate("i18n_alert_sTVujVNcVHnRVRlS_89f8bb94", "转需求池的样品行信息采购组织必填！"));
            return result;
        }

        // Both the header and the sample number in the success message come from the first
        // selected line, so the selection is treated as belonging to one sample document.
        PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadMapper.selectById(itemList.get(0).getHeadId());
        PurchaseSampleHeadDTO purchaseSampleHeadDTO = new PurchaseSampleHeadDTO();
        BeanUtils.copyProperties(purchaseSampleHead, purchaseSampleHeadDTO);
        //将样品数据推送至需求池
        Boolean isSuccess = purchaseSampleItemSelfService.transformRequest(purchaseSampleHeadDTO, itemDTOList);
        if (isSuccess) {
            // One update statement sets the demand-transferred status on every selected id.
            this.lambdaUpdate().set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.DEMAND_TRANSFERRED.getValue()).in(ParentEntity::getId, itemDTOList.parallelStream().map(PurchaseSampleItemDTO::getId).collect(Collectors.toList())).update(new PurchaseSampleItem());
        } else {
            // Failure raises ELSBootException instead of returning a Result, and the status update
            // above is not reached.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_sTVuIH_40021368", "转需求池异常"));
        }
        return Result.ok("转需求池成功,单号为:" + itemList.get(0).getSampleNumber());
    }

    @Override
    public IPage<PurchaseSampleInfoVO> financeQuerySample(Page<PurchaseSampleInfoVO> page, PurchaseSampleInfoVO purchaseSampleInfoVO) {
        return purchaseSampleItemMapper.financeQuerySample(page,purchaseSampleInfoVO);
    }

    /**
     * 校验数据是否合理
     *
     * @param itemList
     * @return
     */
    private Boolean setParamAndCheck(List<PurchaseSampleItemDTO> itemList) {
        Boolean isSuccess = true;
        // The permission configs are fetched once for the whole list before the loop.
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(itemList);
        for (PurchaseSampleItemDTO item : itemList) {
            // Permission config is tried first, looked up by the combined key; for example,
            // category C1 and factory F1 look up "C1_F1". An organization already on the line is
            // never replaced.
            if (StrUtil.isBlank(item.getPurchaseOrg()) && Objects.nonNull(orderPermissionConfigMap.get(item.getCateCode() + "_" + item.getFactory()))) {
                item.setPurchaseOrg(orderPermissionConfigMap.get(item.getCateCode() + "_" + item.getFactory()).getPurchaseOrg());
            }
            PurchaseMaterialHeadDTO materialHeadDTO = mainDataRpcService.getMaterialHeadByNumber(item.getMaterialNumber());
            // Material master data fills only the fields still blank, so it is the fallback for
            // the organization and the only source for the group here.
            if (Objects.nonNull(materialHeadDTO)) {
                if (StrUtil.isBlank(item.getPurchaseGroup())) {
                    item.setPurchaseGroup(materialHeadDTO.getPurchaseGroup());
                }
                if (StrUtil.isBlank(item.getPurchaseOrg())) {
                    item.setPurchaseOrg(materialHeadDTO.getPurchaseOrg());
                }
            }
            // The first line still lacking an organization ends the loop with false, leaving later
            // lines unfilled.
            if (StrUtil.isBlank(item.getPurchaseOrg())) {
                isSuccess = false;
                break;
            }
        }
        return isSuccess;
    }

    /**
     * 获取所有组合键
     *
     * @param poItemList
     * @return
     */
    private Map<String, PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigMap(List<PurchaseSampleItemDTO> poItemList) {
        // Builds the request keys: each new category and factory pair adds both the combined key
        // "C1_F1" and the factory-only key "_F1".
        List<String> cateCodeAndFactoryKeys = new ArrayList<>();
        for (PurchaseSampleItemDTO item : poItemList) {
            // Only the combined key is checked for repeats, so a factory shared by two categories
            // puts its factory-only key in the list twice.
            if (!cateCodeAndFactoryKeys.contains(item.getCateCode() + "_" + item.getFactory())) {
                cateCodeAndFactoryKeys.add(item.getCateCode() + "_" + item.getFactory());
                cateCodeAndFactoryKeys.add("_" + item.getFactory());
            }
        }
        //根据组合键得到权限配置信息
        SampleInvokeOrderRpcService orderRpcService = SpringContextUtils.getBean(SampleInvokeOrderRpcService.class);
        List<PurchaseOrderPermissionConfigDTO> purchaseOrderPermissionConfigDTOList = orderRpcService.getOrderPermissionConfigList(cateCodeAndFactoryKeys);
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigByCodeCategoryMap = new HashMap<>();
        for (PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO : purchaseOrderPermissionConfigDTOList) {
            // Results are re-keyed by their own category and factory. If two configs share a key,
            // the later one overwrites the earlier.
            orderPermissionConfigByCodeCategoryMap.put(purchaseOrderPermissionConfigDTO.getCateCode() + "_" + purchaseOrderPermissionConfigDTO.getPurchaseFactory(), purchaseOrderPermissionConfigDTO);
        }
        return orderPermissionConfigByCodeCategoryMap;
    }
}
