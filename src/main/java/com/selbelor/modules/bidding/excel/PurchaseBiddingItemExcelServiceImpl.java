/*
 * Handles configurable Excel export and import of bidding line items. getTemplate works out the
 * template account, number and version, preferring the values stored on the bidding head when a
 * usable head id is given, and fetches that template's configuration over RPC. getExportData
 * returns the stored items of one head. importExcel calls getTemplate first and then checks each
 * row's tax code and material number against the tenant's tax table and the material master. It
 * blanks columns the template does not list and fills in the tax rate, material id and material
 * master fields, dropping failing rows and recording them through the inherited error helpers. The
 * headId and groupCode fields are written by getTemplate and read afterwards, so getTemplate must
 * run before anything that depends on them.
 */
package com.selbelor.modules.bidding.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("purchaseBiddingItemExcelRpcServiceImpl")
public class PurchaseBiddingItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    /**
     * Set by getTemplate only when the request carries a real head id; otherwise it keeps whatever
     * value an earlier call left.
     */
    private String headId;
    /**
     * Overwritten on every getTemplate call, including with null, and then checked in importExcel.
     */
    private String groupCode;

    /**
     * The request's template coordinates are used unless the head id names an existing bidding
     * head, in which case the head's stored values replace all three.
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // 处理集团代码
        groupCode = excelByConfigDTO.getGroupCode();
        // The literal "undefined" is treated as no head id, as well as a blank one.
        if(StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())){
            headId = excelByConfigDTO.getHeadId();
            PurchaseBiddingHead dbHead = purchaseBiddingHeadService.getById(headId);
            if (dbHead != null) {
                // Falls back to the head's own account when no template account is stored on it.
                templateAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
                templateVersion = String.valueOf(dbHead.getTemplateVersion());
                templateNumber = String.valueOf(dbHead.getTemplateNumber());
            }
        }
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateAccount, templateNumber, templateVersion);
    }


    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseBiddingItem> itemList = purchaseBiddingItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }


    /**
     * Two passes are made over the same mutable list: the first drops rows with unknown tax codes
     * and gathers material numbers, and the second resolves materials and rewrites each surviving
     * row in place.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of zero means "use the row count", so 0 with 50 rows gives 50. The value
        // is taken before any rows are removed.
        int totalCount = 0 == excelImportDTO.getTotalCount()?dataList.size():excelImportDTO.getTotalCount();
        ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
        TemplateHeadDTO template = getTemplate(excelByConfigDTO);
        List<TemplateConfigItemDTO> configItemList = template.getTemplateConfigItemList();
        // These two keys are appended to the template fields so the blanking step below never
        // clears them, even when the template omits them.
        String [] excludeColumn ={"materialNumber","taxCode"};
        List<String> editColumn = configItemList.stream().map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        if(StrUtil.isNotBlank(groupCode)){
            editColumn = configItemList.stream().map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        }
        editColumn.addAll(Arrays.asList(excludeColumn));

        // Tax codes for the current tenant, each mapped to its rate, used both to validate and to
        // fill taxRate.
        Map<String, Integer> taxMap = SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getAllTax(TenantContext.getTenant());
        List<String> materialNumberList =new ArrayList<>();
        Iterator<Map<String, Object>> iteratorMap = dataList.iterator();
        // Rejecting unknown tax codes here keeps their material numbers out of the batch lookup.
        // Each distinct non-blank material number is collected once.
        while (iteratorMap.hasNext()){
            Map<String, Object> data = iteratorMap.next();
            Map<String, Object> errorData = new HashMap<>(data);
            String taxCode = (String) data.get("taxCode");
            if(StrUtil.isNotBlank(taxCode) && !taxMap.containsKey(taxCode)){
                String msg=I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8","税码：[${0}]不存在",new String[]{taxCode});
                errorAdd(excelImportDTO, msg, errorData);
                iteratorMap.remove();
                continue;
            }

            String materialNumber = (String) data.get("materialNumber");
            if(StrUtil.isNotBlank(materialNumber) && !materialNumberList.contains(materialNumber)){
                materialNumberList.add(materialNumber);
            }
        }
        //查询物料
        List<PurchaseMaterialHeadDTO> materialList;
        // The material RPC is skipped entirely when no row has a material number.
        if(CollectionUtil.isNotEmpty(materialNumberList)){
            materialList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumberList);
        }else{
            materialList = Lists.newArrayList();
        }
        // The merge function keeps the later entry when the service returns duplicate material
        // numbers, instead of throwing IllegalStateException.
        Map<String, PurchaseMaterialHeadDTO> materialMap = materialList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(), (v1, v2) -> v2));
        // The material DTO's fields are read once by reflection and reused for every row.
        Field[] fields = ConvertUtils.getAllFields(PurchaseMaterialHeadDTO.class);

        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while(iterator.hasNext()){
            Map<String, Object> data = iterator.next();
            // The error copy is taken before blanking, so a rejected row is reported with the
            // values the user imported.
            Map<String, Object> errorData = new HashMap<>(data);
            // The lambda needs an effectively final reference because editColumn may be reassigned
            // above.
            List<String> finalEditColumn = editColumn;
            // Keys not in the template are kept but set to null. For example, a row {remark: "x",
            // taxCode: "T1"} with template fields [price] becomes {remark: null, taxCode: "T1"}.
            data.forEach((key,value)->{
                if(!finalEditColumn.contains(key)){
                    data.put(key,null);
                }
            });
            // Any non-blank tax code still present passed the first loop, so the lookup finds a
            // rate.
            String taxCode = (String) data.get("taxCode");
            if(StrUtil.isNotBlank(taxCode)) {
                data.put("taxRate",taxMap.get(taxCode));
            }
            String materialNumber = (String) data.get("materialNumber");
            if(StrUtil.isNotBlank(materialNumber)){
                PurchaseMaterialHeadDTO materialHead = materialMap.get(materialNumber);
                if(null == materialHead){
                    String msg=I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940","物料编码：[${0}]不存在",new String[]{materialNumber});
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                data.put("materialId",materialHead.getId());
                // Master data overwrites the imported value only for the field names in
                // MATER_STRING that exist as keys in the row. Keys blanked to null above still
                // count as present and so get refilled.
                for (Field field : fields) {
                    if (data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(), field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            log.error("反射获取值异常", e);
                        }
                    }
                }
            }
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(),totalCount);
        // The returned list holds only the rows that passed both checks, already rewritten.
        return dataList;
    }

    /**
     * The material DTO fields allowed to be copied onto an imported row.
     */
    private final static List<String> MATER_STRING = Lists.newArrayList("materialNumber","materialName","materialDesc","materialSpec",
            "materialGroup","materialGroupName","cateCode","cateName");
}
