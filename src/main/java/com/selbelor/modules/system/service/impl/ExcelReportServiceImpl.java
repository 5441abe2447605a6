/*
 * Builds an Excel export as a Spring ModelAndView. A handler name picks an export RPC service, and
 * the exportType parameter picks where the column layout comes from: a business template head,
 * template config items, a service-built custom head, or the user's saved column definitions. The
 * chosen service then supplies the column list and the row JSON, and these are packed with the
 * layout into ExportParams and model entries for an ELSColumnDefineEntityExcelView. A class-based
 * overload resolves a Spring bean name and delegates to the name-based method.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSColumnDefineEntityExcelView;
import com.selbelor.framework.poi.excel.view.MiniAbstractExcelView;
import com.selbelor.modules.base.api.enumerate.PurchaseReportParamEnum;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelExportExecuteService;
import com.selbelor.modules.system.service.ExcelReportService;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.modules.system.vo.UserColumnDefineVO;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.ModelAndView;

/**
 * Serves both the module's handler-name contract and the common excel contract that takes a
 * handler class; both end in the same name-based export.
 */
@Service
public class ExcelReportServiceImpl implements ExcelReportService, com.selbelor.common.excel.service.ExcelReportService {

        @Resource
    	private BaseInvokeExcelExportExecuteService baseInvokeExcelExportExecuteService;

        @Autowired
        private UserColumnDefineService userColumnDefineService;

        @Autowired
        private TemplateHeadService templateHeadService;

        @Autowired
        private TemplateConfigItemService templateConfigItemService;

        @Override
        public ModelAndView exportXls(HttpServletRequest request, Map<String, Object> object, String handlerName) {
            String fileName = request.getParameter("fileName");
            //导出类型
            String exportType = request.getParameter("exportType");
            LoginUser sysUser = SysUtil.getLoginUser();
            Map<String, Object> hashMap = new HashMap<>();
            ExportParams exportParams;
            exportParams = new ExportParams();
            // The service is resolved before the branch because the custom branch checks its type
            // and the data request after the branch uses it.
            ExcelExportRpcService excelExportRpcService = baseInvokeExcelExportExecuteService.getExcelExportRpcService(handlerName);
            // Any value other than head_item, item or custom, including a missing exportType,
            // falls through to the user column definition branch.
            if ("head_item".equals(exportType)) {
                //按照业务单头项目导出,传入模板id,获取模板头和模板项目
                String templateId = request.getParameter("templateId");
                if(StrUtil.isEmpty(templateId)){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_VERESIr_26e1f97d","请配置业务模板"));
                }
                TemplateHeadVO templateHeadVO = templateHeadService.selectVoById(templateId);
                // The template head is converted to the common excel VO by serialising it to JSON
                // and parsing it back, so only fields whose JSON names match are carried over.
                exportParams.setTemplateHeadVO(JSON.parseObject(JSON.toJSONString(templateHeadVO), ExcelTemplateHeadVO.class));
            } else if ("item".equals(exportType)) {
                //只需要项目维度导出内容,传入number_version,获取单据业务下项目组的项目字段
                String numberVersion = request.getParameter("templateNumberVersion");
                String itemGroupCode  = request.getParameter("itemGroupCode");
                List<TemplateConfigItem> templateConfigItems = Lists.newArrayList();
                // If either parameter is empty, no query runs and an empty item list is passed on,
                // so the export still proceeds without template items.
                if(CharSequenceUtil.isNotEmpty(numberVersion) && CharSequenceUtil.isNotEmpty(itemGroupCode)){
                    String currentAccount = TenantContext.getTenant();
                    templateConfigItems = templateConfigItemService.selectNumberVersionAndCode(numberVersion, itemGroupCode,TenantContext.getTenant());
                    if (CollUtil.isEmpty(templateConfigItems)) {
                        //切换到默认模板字段
                        TenantContext.setTenant("100000");
                        templateConfigItems = templateConfigItemService.selectNumberVersionAndCode(numberVersion, itemGroupCode,  "100000");
                        TenantContext.setTenant(currentAccount);
                    }
                }
                exportParams.setTemplateConfigItemList(JSON.parseArray(JSON.toJSONString(templateConfigItems), ExcelTemplateConfigItemVO.class));
            } else if("custom".equals(exportType)){
                // When the service does not implement the common ExcelExportRpcService, no
                // template head is set and the export relies only on what the service returns.
                if (excelExportRpcService instanceof com.selbelor.common.excel.service.ExcelExportRpcService) {
                    exportParams.setTemplateHeadVO(((com.selbelor.common.excel.service.ExcelExportRpcService) excelExportRpcService).buildTemplateHeadVO(object));
                }
            }else {
                //原有逻辑按用户个性化显示字段导出
                String defineColumnCode = request.getParameter("defineColumnCode");
                // The list is pruned in place before the emptiness check, so a definition whose
                // columns are all hidden also raises the no-columns error.
                List<UserColumnDefineVO> userColumnDefine = userColumnDefineService.getUserColumnDefine(sysUser.getId(), defineColumnCode);
                //过滤不需要导出的字段
                filterColumnDefine(userColumnDefine);
                if (CollUtil.isEmpty(userColumnDefine)) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_SqXKACc_a66018d7","无可展示列内容"));
                }
                exportParams.setColumnDefineVoList(JSON.parseArray(JSON.toJSONString(userColumnDefine), ExcelUserColumnDefineVO.class));
            }
            MiniAbstractExcelView view = new ELSColumnDefineEntityExcelView();
            // The bound parameter map is passed under the ENTITY key, together with the raw
            // request parameter map.
            hashMap.put(PurchaseReportParamEnum.ENTITY.getValue(), object);
            //请求导出接口拿数据
            ExcelExportDTO excelExportDTO = excelExportRpcService.exportXlsParam(hashMap, request.getParameterMap());
            ModelAndView mv = new ModelAndView(view);
            mv.addObject("fileName", fileName);
            // Title and sheet name both derive from fileName: for Orders, the title becomes
            // Orders报表 and the sheet name becomes Orders.
            exportParams.setTitle(fileName + "报表");
            exportParams.setSecondTitle("导出人:"+sysUser.getRealname());
            exportParams.setSheetName(fileName);
            // The service's column list is set alongside whatever template or user-column layout
            // the branch set, and exportType is passed on as well.
            exportParams.setClassColumnList(excelExportDTO.getColumnList());
            exportParams.setExportType(exportType);
            mv.addObject("params", exportParams);
            // Row data arrives as a JSON array string and is parsed into one JSONObject per row
            // for the data model entry.
            List<JSONObject> dataList = JSONArray.parseArray(excelExportDTO.getDataJson(),JSONObject.class);
            mv.addObject("data", dataList);
            return mv;
        }

        /**
         * 过滤不需要导出的字段
         * @param userColumnDefine
         */
        /**
         * 按导出处理类导出：取该类在容器中的Bean名称，再按名称导出
         */
        @Override
        public ModelAndView exportXls(HttpServletRequest request, Map<String, Object> object, Class<?> handlerClass) {
            // Lists every bean assignable to the handler class. With several matches, the first
            // returned name is used; with none, the export fails and names the class.
            String[] beanNames = SpringContextUtils.getApplicationContext().getBeanNamesForType(handlerClass);
            if (beanNames.length == 0) {
                throw new ELSBootException("导出处理类不存在：" + handlerClass.getName());
            }
            return exportXls(request, object, beanNames[0]);
        }

        /**
         * Keeps only columns whose hidden flag is exactly the string 0. All others, including
         * those with a null flag, are removed from the caller's list in place.
         */
        private void filterColumnDefine(List<UserColumnDefineVO> userColumnDefine) {
            int size = userColumnDefine.size() - 1;
            // Walking from the end means a removal only shifts items already checked. For flags
            // [0,1,0], index 2 stays, index 1 is removed and index 0 stays, leaving two columns.
            for (int i = size; i >= 0; i--) {
                UserColumnDefineVO vo = userColumnDefine.get(i);
                if (!"0".equals(vo.getHidden())) {
                    userColumnDefine.remove(i);
                }
            }
        }

}
