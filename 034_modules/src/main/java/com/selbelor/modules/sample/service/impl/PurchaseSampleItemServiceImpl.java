/*
 * Turns selected purchase sample rows into demand requests, and also offers a by-head lookup and a
 * paged finance query. transformRequest copies the rows into DTOs, may fill and verify each row's
 * purchase organisation, loads the head of the first row, and hands head and rows to
 * PurchaseSampleItemSelfService. On success the rows are marked DEMAND_TRANSFERRED in one update,
 * and on failure an ELSBootException is thrown. The purchase organisation is filled first from
 * order permission configs fetched over RPC, keyed by category code and factory, and then from the
 * material master data.
 */
package com.selbelor.modules.sample.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseSampleItemServiceImpl extends BaseServiceImpl<PurchaseSampleItemMapper, PurchaseSampleItem> implements PurchaseSampleItemService {

    @Resource
    private PurchaseSampleItemMapper purchaseSampleItemMapper;

    @Resource
    private PurchaseSampleHeadMapper purchaseSampleHeadMapper;

    @Resource
    private PurchaseSampleItemSelfService purchaseSampleItemSelfService;

    @Resource
    private SampleInvokeMainDataRpcService mainDataRpcService;

    /**
     * Result code returned, without throwing, when a row still has no purchase organisation after
     * the fill step.
     */
    private static final int CHECK_FAIL_CODE = 555;

    @Override
    public List<PurchaseSampleItem> selectByMainId(String mainId) {
        return purchaseSampleItemMapper.selectByMainId(mainId);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> transformRequest(PurchaseSampleTransformRequestVO transformRequestVO) {
        List<PurchaseSampleItem> itemList = transformRequestVO.getList();
        Assert.isNotEmpty(itemList, I18nUtil.translate("i18n_alert_empty_notSelectItem","选择的行不能为空"));
        // Rows are copied into DTOs by matching property names. The fill step edits these copies,
        // and the copies are what reach the self service and the status update.
        List<PurchaseSampleItemDTO> itemDTOList = itemList.stream().map(item -> {
            PurchaseSampleItemDTO itemDTO = new PurchaseSampleItemDTO();
            BeanUtils.copyProperties(item, itemDTO);
            return itemDTO;
        }).collect(Collectors.toList());
        // The fill and check run only when isOld is exactly "0". Any other value, null included,
        // sends the rows on as given.
        if("0".equals(transformRequestVO.getIsOld()) && !setParamAndCheck(itemDTOList)) {
            Result<Object> result = new Result<>();
            result.setCode(CHECK_FAIL_CODE);
            result.setSuccess(false);
            result.setMessage(I18nUtil.translate("i18n_alert_sTVujVNcVHnRVRlS_89f8bb94","转需求池的样品行信息采购组织必填！"));
            return result;
        }
        //调用转需求池接口
        PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadMapper.selectById(itemList.get(0).getHeadId());
        PurchaseSampleHeadDTO purchaseSampleHeadDTO = new PurchaseSampleHeadDTO();
        BeanUtils.copyProperties(purchaseSampleHead,purchaseSampleHeadDTO);
        Boolean isSuccess = purchaseSampleItemSelfService.transformRequest(purchaseSampleHeadDTO, itemDTOList);
        if (isSuccess){
            // The status update targets the DTO ids, which copyProperties carried over from the
            // selected rows.
            lambdaUpdate().set(PurchaseSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.DEMAND_TRANSFERRED.getValue())
                    .in(BaseEntity::getId, itemDTOList.parallelStream().map(BaseDTO::getId).collect(Collectors.toList())).update(new PurchaseSampleItem());
        }else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_sTVuIH_40021368","转需求池异常"));
        }
        // The success message ends with the sample number of the first row.
        return Result.ok("转需求池成功,单号为:" + itemList.get(0).getSampleNumber());
    }

    /**
     * Returns false at the first row still lacking a purchase organisation, leaving later rows
     * unfilled, and returns true when every row has one. Example: with rows A then B, if A has no
     * config match and its material has no organisation, the loop stops at A and B is never looked
     * up.
     */
    private Boolean setParamAndCheck(List<PurchaseSampleItemDTO> itemList) {
        Boolean isSuccess = true;
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(itemList);
        for (PurchaseSampleItemDTO item : itemList) {
            // A config for the row's category and factory fills the organisation only when the row
            // has none, and it takes priority over the material master data below.
            if (StringUtils.isBlank(item.getPurchaseOrg())
                    && Objects.nonNull(orderPermissionConfigMap.get(item.getCateCode() + "_" + item.getFactory()))) {
                item.setPurchaseOrg(orderPermissionConfigMap.get(item.getCateCode() + "_" + item.getFactory()).getPurchaseOrg());
            }
            // Every row gets one material lookup, even rows already complete. The purchase group
            // is filled only from here, and only when blank.
            PurchaseMaterialHeadDTO materialHeadDTO = mainDataRpcService.getMaterialHeadByNumber(item.getMaterialNumber());
            if (Objects.nonNull(materialHeadDTO)){
                if (StringUtils.isBlank(item.getPurchaseGroup())){
                    item.setPurchaseGroup(materialHeadDTO.getPurchaseGroup());
                }
                if (StringUtils.isBlank(item.getPurchaseOrg())){
                    item.setPurchaseOrg(materialHeadDTO.getPurchaseOrg());
                }
            }
            if (StringUtils.isBlank(item.getPurchaseOrg())) {
                isSuccess = false;
                break;
            }
        }
        return isSuccess;
    }

    /**
     * Builds the request keys, fetches the configs, and indexes them by cateCode + "_" +
     * purchaseFactory, the same shape setParamAndCheck looks up. For a row with category C1 and
     * factory F1 the request holds "C1_F1" and "_F1", and a second C1/F1 row adds nothing. A later
     * config with the same key replaces the earlier one in the map.
     */
    private Map<String, PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigMap(List<PurchaseSampleItemDTO> itemList) {
        List<String> cateCodeAndFactoryKeys = new ArrayList<>();
        for (PurchaseSampleItemDTO item : itemList) {
            if (!cateCodeAndFactoryKeys.contains(item.getCateCode() + "_" + item.getFactory())) {
                cateCodeAndFactoryKeys.add(item.getCateCode() + "_" + item.getFactory());
                cateCodeAndFactoryKeys.add("_" + item.getFactory());
            }
        }
        // The order RPC service is fetched from the Spring context on each call instead of being
        // injected.
        SampleInvokeOrderRpcService orderRpcService = SpringContextUtils.getBean(SampleInvokeOrderRpcService.class);
        List<PurchaseOrderPermissionConfigDTO> purchaseOrderPermissionConfigDTOList = orderRpcService.getOrderPermissionConfigList(cateCodeAndFactoryKeys);
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigByCodeCategoryMap = new HashMap<>();
        for (PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO : purchaseOrderPermissionConfigDTOList) {
            orderPermissionConfigByCodeCategoryMap.put(
                    purchaseOrderPermissionConfigDTO.getCateCode() + "_" + purchaseOrderPermissionConfigDTO.getPurchaseFactory(),
                    purchaseOrderPermissionConfigDTO);
        }
        return orderPermissionConfigByCodeCategoryMap;
    }

    @Override
    public IPage<PurchaseSampleInfoVO> financeQuerySample(Page<PurchaseSampleInfoVO> page, PurchaseSampleInfoVO purchaseSampleInfoVO) {
        // Paging and filtering are left entirely to the mapper query.
        return purchaseSampleItemMapper.financeQuerySample(page, purchaseSampleInfoVO);
    }
}
