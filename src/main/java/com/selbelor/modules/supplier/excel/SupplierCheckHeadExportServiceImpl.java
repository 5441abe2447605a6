/*
 * Builds the rows for exporting supplier check definitions. queryExportData adds a filter on the
 * current tenant's els account to the caller's wrapper and lists the matching heads. For each head
 * it copies the head's properties into a VO, then attaches one manage record, one record from each
 * of ten head-custom services, and the full lists from ten item-custom services, all looked up by
 * the head id. queryExportDataCount applies the same tenant filter and counts the heads.
 * getBusinessType and getBeanName return fixed identifiers, and loadData passes paging and the
 * request maps to the inherited builderWrapper together with the head service.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.supplier.entity.SupplierCheckHead;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom1;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom10;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom2;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom3;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom4;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom5;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom6;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom7;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom8;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom9;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadManage;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom1;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom10;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom2;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom3;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom4;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom5;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom6;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom7;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom8;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom9;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom10Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom1Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom2Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom3Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom4Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom5Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom6Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom7Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom8Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadCustom9Service;
import com.selbelor.modules.supplier.service.SupplierCheckHeadManageService;
import com.selbelor.modules.supplier.service.SupplierCheckHeadService;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom10Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom1Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom2Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom3Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom4Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom5Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom6Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom7Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom8Service;
import com.selbelor.modules.supplier.service.SupplierCheckItemCustom9Service;
import com.selbelor.modules.supplier.vo.SupplierCheckHeadVO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商考核定义-导出处理
 */
@Service("supplierCheckHeadExportServiceImpl")
public class SupplierCheckHeadExportServiceImpl extends BaseExportService<SupplierCheckHead,SupplierCheckHeadVO,SupplierCheckHeadVO> implements ExportDataLoaderService {

    /**
     * Lists and counts the head rows. It is also the service handed to builderWrapper in loadData.
     */
    @Autowired
    private SupplierCheckHeadService supplierCheckHeadService;

    /**
     * Supplies the manage record attached to each head. At most one record per head is kept: the
     * first in the result.
     */
    @Autowired
    private SupplierCheckHeadManageService supplierCheckHeadManageService;

    /**
     * Each of the ten head-custom services, numbered 1 to 10, is queried by head id and
     * contributes at most one record to the VO, the first in its result.
     */
    @Autowired
    private SupplierCheckHeadCustom1Service supplierCheckHeadCustom1Service;
    
    @Autowired
    private SupplierCheckHeadCustom2Service supplierCheckHeadCustom2Service;
    
    @Autowired
    private SupplierCheckHeadCustom3Service supplierCheckHeadCustom3Service;
    
    @Autowired
    private SupplierCheckHeadCustom4Service supplierCheckHeadCustom4Service;
    
    @Autowired
    private SupplierCheckHeadCustom5Service supplierCheckHeadCustom5Service;
    
    @Autowired
    private SupplierCheckHeadCustom6Service supplierCheckHeadCustom6Service;
    
    @Autowired
    private SupplierCheckHeadCustom7Service supplierCheckHeadCustom7Service;
    
    @Autowired
    private SupplierCheckHeadCustom8Service supplierCheckHeadCustom8Service;
    
    @Autowired
    private SupplierCheckHeadCustom9Service supplierCheckHeadCustom9Service;
    
    @Autowired
    private SupplierCheckHeadCustom10Service supplierCheckHeadCustom10Service;
    
    /**
     * Each of the ten item-custom services is also queried by head id, but its whole result list
     * is attached to the VO unchanged.
     */
    @Autowired
    private SupplierCheckItemCustom1Service supplierCheckItemCustom1Service;
    
    @Autowired
    private SupplierCheckItemCustom2Service supplierCheckItemCustom2Service;
    
    @Autowired
    private SupplierCheckItemCustom3Service supplierCheckItemCustom3Service;
    
    @Autowired
    private SupplierCheckItemCustom4Service supplierCheckItemCustom4Service;
    
    @Autowired
    private SupplierCheckItemCustom5Service supplierCheckItemCustom5Service;
    
    @Autowired
    private SupplierCheckItemCustom6Service supplierCheckItemCustom6Service;
    
    @Autowired
    private SupplierCheckItemCustom7Service supplierCheckItemCustom7Service;
    
    @Autowired
    private SupplierCheckItemCustom8Service supplierCheckItemCustom8Service;
    
    @Autowired
    private SupplierCheckItemCustom9Service supplierCheckItemCustom9Service;
    
    @Autowired
    private SupplierCheckItemCustom10Service supplierCheckItemCustom10Service;
    
    /**
     * No paging is applied here, so the size of the result follows whatever the wrapper selects.
     * Each head costs 21 selectByMainId calls (1 manage, 10 head custom, 10 item custom), so 50
     * heads mean 1 list query plus 1050 child queries.
     */
    @Override
    public List<SupplierCheckHeadVO> queryExportData(QueryWrapper<SupplierCheckHead> queryWrapper, SupplierCheckHeadVO param, Map<String, String[]> paramMap) {
        // The lambda view writes its condition into the same wrapper that list() then receives,
        // which is how the tenant filter reaches the query; the caller's wrapper keeps the
        // condition afterwards.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // If no head matches, the stream maps nothing, no child queries run and an empty list is
        // returned.
        List<SupplierCheckHead> list = supplierCheckHeadService.list(queryWrapper);
        List<SupplierCheckHeadVO> headVOList = list.stream().map(head -> {
            // The head id is the only key for all 21 child lookups below; the VO's own copied
            // properties are not used for them.
            String headId = head.getId();
            //拷贝父类属性
            SupplierCheckHeadVO supplierCheckHeadVO = BeanUtil.copyProperties(head, SupplierCheckHeadVO.class);
            //查询行数据
            List<SupplierCheckHeadManage> supplierCheckItemManageList = supplierCheckHeadManageService.selectByMainId(headId);
            // CollectionUtil.isNotEmpty is false for both null and empty lists, so either case
            // stores null. Example: three manage rows for one head keep only index 0, and zero
            // rows give null.
            supplierCheckHeadVO.setSupplierCheckHeadManage(CollectionUtil.isNotEmpty(supplierCheckItemManageList) ? supplierCheckItemManageList.get(0) : null);

            // The same first-or-null rule repeats for head custom 1 through 10. Each writes a
            // separate VO field, so the order of these ten lookups does not change the result.
            List<SupplierCheckHeadCustom1> supplierCheckHeadCustom1List = supplierCheckHeadCustom1Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom1(CollectionUtil.isNotEmpty(supplierCheckHeadCustom1List) ? supplierCheckHeadCustom1List.get(0) : null);
            
            List<SupplierCheckHeadCustom2> supplierCheckHeadCustom2List = supplierCheckHeadCustom2Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom2(CollectionUtil.isNotEmpty(supplierCheckHeadCustom2List) ? supplierCheckHeadCustom2List.get(0) : null);
            
            List<SupplierCheckHeadCustom3> supplierCheckHeadCustom3List = supplierCheckHeadCustom3Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom3(CollectionUtil.isNotEmpty(supplierCheckHeadCustom3List) ? supplierCheckHeadCustom3List.get(0) : null);
            
            List<SupplierCheckHeadCustom4> supplierCheckHeadCustom4List = supplierCheckHeadCustom4Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom4(CollectionUtil.isNotEmpty(supplierCheckHeadCustom4List) ? supplierCheckHeadCustom4List.get(0) : null);
            
            List<SupplierCheckHeadCustom5> supplierCheckHeadCustom5List = supplierCheckHeadCustom5Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom5(CollectionUtil.isNotEmpty(supplierCheckHeadCustom5List) ? supplierCheckHeadCustom5List.get(0) : null);
            
            List<SupplierCheckHeadCustom6> supplierCheckHeadCustom6List = supplierCheckHeadCustom6Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom6(CollectionUtil.isNotEmpty(supplierCheckHeadCustom6List) ? supplierCheckHeadCustom6List.get(0) : null);
            
            List<SupplierCheckHeadCustom7> supplierCheckHeadCustom7List = supplierCheckHeadCustom7Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom7(CollectionUtil.isNotEmpty(supplierCheckHeadCustom7List) ? supplierCheckHeadCustom7List.get(0) : null);
            
            List<SupplierCheckHeadCustom8> supplierCheckHeadCustom8List = supplierCheckHeadCustom8Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom8(CollectionUtil.isNotEmpty(supplierCheckHeadCustom8List) ? supplierCheckHeadCustom8List.get(0) : null);
            
            List<SupplierCheckHeadCustom9> supplierCheckHeadCustom9List = supplierCheckHeadCustom9Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom9(CollectionUtil.isNotEmpty(supplierCheckHeadCustom9List) ? supplierCheckHeadCustom9List.get(0) : null);
            
            List<SupplierCheckHeadCustom10> supplierCheckHeadCustom10List = supplierCheckHeadCustom10Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckHeadCustom10(CollectionUtil.isNotEmpty(supplierCheckHeadCustom10List) ? supplierCheckHeadCustom10List.get(0) : null);
            
            // Item lists get no empty check: an empty result stays an empty list and a null result
            // stays null on the VO, unlike the single-record fields above.
            List<SupplierCheckItemCustom1> supplierCheckItemCustom1List = supplierCheckItemCustom1Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom1List(supplierCheckItemCustom1List);
            
            List<SupplierCheckItemCustom2> supplierCheckItemCustom2List = supplierCheckItemCustom2Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom2List(supplierCheckItemCustom2List);
            
            List<SupplierCheckItemCustom3> supplierCheckItemCustom3List = supplierCheckItemCustom3Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom3List(supplierCheckItemCustom3List);
            
            List<SupplierCheckItemCustom4> supplierCheckItemCustom4List = supplierCheckItemCustom4Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom4List(supplierCheckItemCustom4List);
            
            List<SupplierCheckItemCustom5> supplierCheckItemCustom5List = supplierCheckItemCustom5Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom5List(supplierCheckItemCustom5List);
            
            List<SupplierCheckItemCustom6> supplierCheckItemCustom6List = supplierCheckItemCustom6Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom6List(supplierCheckItemCustom6List);
            
            List<SupplierCheckItemCustom7> supplierCheckItemCustom7List = supplierCheckItemCustom7Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom7List(supplierCheckItemCustom7List);
            
            List<SupplierCheckItemCustom8> supplierCheckItemCustom8List = supplierCheckItemCustom8Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom8List(supplierCheckItemCustom8List);
            
            List<SupplierCheckItemCustom9> supplierCheckItemCustom9List = supplierCheckItemCustom9Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom9List(supplierCheckItemCustom9List);
            
            List<SupplierCheckItemCustom10> supplierCheckItemCustom10List = supplierCheckItemCustom10Service.selectByMainId(headId);
            supplierCheckHeadVO.setSupplierCheckItemCustom10List(supplierCheckItemCustom10List);
            // The VO now holds the copied head fields plus all 21 child results, ready for the
            // export layer.
            return supplierCheckHeadVO;
        }).collect(Collectors.toList());
        // Collectors.toList keeps the stream order, so VOs appear in the same order the head list
        // query returned them.
        return headVOList;
    }

    /**
     * Uses the same tenant condition as queryExportData, so the count covers the same heads it
     * would list, without loading any child data.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<SupplierCheckHead> queryWrapper, SupplierCheckHeadVO param, Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        long count = supplierCheckHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public String getBusinessType() {
        // 返回分组,用于判断这个配置是哪个业务组的
        return "supplierCheck";
    }

    @Override
    public String getBeanName() {
        // 返回数据加载器的Bean名称
        return "supplierCheckExportExcelDataBatchQueryLoader";
    }

    /**
     * Paging values and both maps go to the inherited builderWrapper as given, with the head
     * service as the data source; the JSON string it returns is passed back unchanged.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        String json = builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, supplierCheckHeadService);
        return json;
    }
}
