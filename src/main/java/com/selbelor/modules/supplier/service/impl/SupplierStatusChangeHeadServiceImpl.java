/*
 * Stores and reads supplier status-change documents. Saving or updating builds a head entity from
 * the page VO. insertData then loads the supplier's current master data and writes one item
 * holding JSON snapshots of the data before and after the change, the check list, and field-level
 * change records grouped as "headData". Reads use the first item of a head: getAfterDataById
 * merges the after snapshot into a VO, while getDetailById rebuilds JSON from the before snapshot
 * with template-driven head fields. Writes run in transactions, and items are deleted before their
 * head is deleted or before they are rewritten.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeHead;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeItem;
import com.selbelor.modules.supplier.mapper.SupplierStatusChangeHeadMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierStatusChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierStatusChangeItemService;
import com.selbelor.modules.supplier.util.assist.SupplierFiledJointAssist;
import com.selbelor.modules.supplier.util.assist.SupplierFiledRecordAssist;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierStatusChangeHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class SupplierStatusChangeHeadServiceImpl extends BaseServiceImpl<SupplierStatusChangeHeadMapper, SupplierStatusChangeHead> implements SupplierStatusChangeHeadService {

	/**
	 * Reads and removes items by head id and saves the single item written on each save or update.
	 */
	@Resource
	private SupplierStatusChangeItemService supplierStatusChangeItemService;

    /**
     * Source of the supplier's current master data, which becomes the before-change snapshot.
     */
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * Generates the change number on save.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Supplies the default template of the supplierStatusChange type on save.
     */
    @Resource
    private TemplateRpcService templateRpcService;

	@Override
	public SupplierStatusChangeHeadVO getAfterDataById(String id) {
        SupplierStatusChangeHead supplierStatusChangeHead = this.getById(id);
        SupplierStatusChangeHeadVO supplierStatusChangeHeadVO = new SupplierStatusChangeHeadVO();
        // The head's file column holds the attachment list as JSON text, as written by
        // getChangeHead.
        List supplierStatusChangeAttachmentList = JSONArray.parseArray(supplierStatusChangeHead.getFile());
        supplierStatusChangeHeadVO.setSupplierStatusChangeAttachmentList(supplierStatusChangeAttachmentList);
        List<SupplierStatusChangeItem> supplierStatusChangeItemList = supplierStatusChangeItemService.selectByMainId(id);
        // Only the first item is read, since insertData writes one item per head; with no items
        // the VO carries only the head's fields and attachments.
        if (!supplierStatusChangeItemList.isEmpty()){
            SupplierStatusChangeItem supplierStatusChangeItem = supplierStatusChangeItemList.get(0);
            List list = JSONArray.parseArray(supplierStatusChangeItem.getCheckList());
           String detail = supplierStatusChangeItem.getUpdateAfterData();
            SupplierMasterDataVO mdVO = JSONObject.parseObject(detail, SupplierMasterDataVO.class);
            // Master data properties are copied first so that the head entity's properties, copied
            // at the end, win wherever both share a property name.
            BeanUtils.copyProperties(mdVO,supplierStatusChangeHeadVO);
            supplierStatusChangeHeadVO.setCheckList(list);
        }
        BeanUtils.copyProperties(supplierStatusChangeHead,supplierStatusChangeHeadVO);
		return supplierStatusChangeHeadVO;
    }


    @Override
    public JSONObject getDetailById(String id) {
        // Stays null when the head has no items and then becomes an empty object, so only the
        // head's fields are returned.
        JSONObject jsonObject = null;
        SupplierStatusChangeHead supplierStatusChangeHead = this.getById(id);
        List<Object> supplierStatusChangeAttachmentList = JSONArray.parseArray(supplierStatusChangeHead.getFile());
        List<SupplierStatusChangeItem> supplierStatusChangeItemList = supplierStatusChangeItemService.selectByMainId(id);
        if (!supplierStatusChangeItemList.isEmpty()){
            SupplierStatusChangeItem supplierStatusChangeItem = supplierStatusChangeItemList.get(0);
            List<Object> list = JSONArray.parseArray(supplierStatusChangeItem.getCheckList());
            // The base comes from the before snapshot and the template config; the check list and
            // attachments are then added under fixed keys.
            jsonObject  = getJsonDataById(supplierStatusChangeHead, supplierStatusChangeItem);
            jsonObject.put("checkList",list);
            jsonObject.put("supplierStatusChangeAttachmentList",supplierStatusChangeAttachmentList);
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        JSONObject headJson = SysUtil.objectToJSON(supplierStatusChangeHead);

        // Head fields are merged last, so they overwrite any same-named key from the snapshot,
        // check list or attachments.
        jsonObject.putAll(headJson);

        return jsonObject;
    }

    /**
     * 主数据变更转换为JSON对象
     * @param changeHead
     * @param changeItem
     * @return
     */
    private JSONObject getJsonDataById(SupplierStatusChangeHead changeHead,SupplierStatusChangeItem changeItem) {
        String beforeData = changeItem.getUpdateBeforeData();
        changeItem.getUpdateAfterData();
        // The before snapshot is parsed twice: as a typed VO for the template helper, and below as
        // raw JSON that forms the base of the result.
        SupplierMasterDataVO dataVO = JSONObject.parseObject(beforeData, SupplierMasterDataVO.class);
        String fieldData = changeItem.getUpdateFieldData();
        List<FieldRecordVo> recordVoList = JSONObject.parseArray(fieldData, FieldRecordVo.class);
        // Absent field data yields an empty list, so the helpers get no change records rather than
        // null.
        if (recordVoList == null) {
            recordVoList = new ArrayList<>();
        }
        // Keeps only records in the "headData" group, the group insertData writes.
        List<FieldRecordVo> headRecordList = recordVoList.parallelStream().filter(o -> "headData".equals(o.getGroup())).collect(Collectors.toList());
        JSONObject jsonObject = JSONObject.parseObject(beforeData);
        // Template config is fetched only when SupplierMasterDataVO carries @ReadConfig; otherwise
        // the helper receives null for the template head list.
        ReadConfig readConfig = SupplierMasterDataVO.class.getAnnotation(ReadConfig.class);
        TemplateHeadDTO templateConfig = null;
        if (null != readConfig){

            // Looks up the RPC service bean from the Spring context and asks for the config
            // matching the head's template account, number and version.
            templateConfig = SpringContextUtils.getBean(InvokeBaseRpcService.class).getTemplateConfig(changeHead.getTemplateAccount(),
                    changeHead.getTemplateNumber(), changeHead.getTemplateVersion());
        }
        JSONObject headObject = SupplierFiledJointAssist.getHeadJsonObjectFromConfig(changeHead.getElsAccount(), headRecordList,
                dataVO, SupplierMasterDataVO.class, null == templateConfig ? null : templateConfig.getTemplateConfigHeadList());

        // Head field values built by the template helper overwrite same-named keys of the before
        // snapshot.
        jsonObject.putAll(headObject);
        JSONObject groupHasStart = SupplierFiledJointAssist.getGroupHasStart(changeHead.getTemplateAccount(),
                changeHead.getTemplateNumber(),
                changeHead.getTemplateVersion(),
                headRecordList);

        // Group flags are merged last and overwrite any earlier key of the same name.
        jsonObject.putAll(groupHasStart);
        return jsonObject;
    }

    @Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierStatusChangeHeadVO supplierStatusChangeHeadPage) {
        SupplierStatusChangeHead supplierStatusChangeHead = getChangeHead(supplierStatusChangeHeadPage);

        //获取默认模板
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("supplierStatusChange");
        // Takes the first default template, so at least one must exist for this type. Its account,
        // number, name and version (stored as text) are saved on the head and later drive
        // getJsonDataById.
        TemplateHeadDTO templateHead = templateList.get(0);
        supplierStatusChangeHead.setTemplateNumber(templateHead.getTemplateNumber());
        supplierStatusChangeHead.setTemplateName(templateHead.getTemplateName());
        supplierStatusChangeHead.setTemplateAccount(templateHead.getElsAccount());
        supplierStatusChangeHead.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));

        //生成变更单编号
        String changeNumber = invokeBaseRpcService.getNextCode("supplierInfoChangeNumber", supplierStatusChangeHead, supplierStatusChangeHead.getElsAccount());
        // The generated number replaces any change number copied from the page.
        supplierStatusChangeHead.setChangeNumber(changeNumber);

        // Clearing the id makes the insert create a new row. The id filled in by the insert is
        // then used as the item's head id and handed back to the caller through the page.
        supplierStatusChangeHead.setId(null);
        baseMapper.insert(supplierStatusChangeHead);
        insertData(supplierStatusChangeHeadPage, supplierStatusChangeHead);
        supplierStatusChangeHeadPage.setId(supplierStatusChangeHead.getId());
    }

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierStatusChangeHeadVO supplierStatusChangeHeadPage) {
        // Only the fields copied in getChangeHead are set on the entity passed to updateById.
        SupplierStatusChangeHead supplierStatusChangeHead = getChangeHead(supplierStatusChangeHeadPage);
        int count = baseMapper.updateById(supplierStatusChangeHead);
        // A zero count means no head row matched the id; the assertion then throws and the
        // transaction rolls back. Otherwise the items are replaced wholesale, so the new before
        // snapshot reflects the supplier's master data at update time.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		supplierStatusChangeItemService.deleteByMainId(supplierStatusChangeHead.getId());
		
		//2.子表数据重新插入
		insertData(supplierStatusChangeHeadPage, supplierStatusChangeHead);
	}

    /**
     * Copies the page's identity and supplier fields into a new head entity and serializes the
     * attachment list into the file column as JSON; template fields are not set here.
     */
    private SupplierStatusChangeHead getChangeHead(SupplierStatusChangeHeadVO supplierStatusChangeHeadPage) {
        SupplierStatusChangeHead supplierStatusChangeHead = new SupplierStatusChangeHead();
        List<JSONObject> supplierStatusChangeAttachmentList = supplierStatusChangeHeadPage.getSupplierStatusChangeAttachmentList();
        supplierStatusChangeHead.setId(supplierStatusChangeHeadPage.getId());
        supplierStatusChangeHead.setBusAccount(supplierStatusChangeHeadPage.getBusAccount());
        supplierStatusChangeHead.setChangeNumber(supplierStatusChangeHeadPage.getChangeNumber());
        supplierStatusChangeHead.setElsAccount(supplierStatusChangeHeadPage.getElsAccount());
        supplierStatusChangeHead.setPurchaseName(supplierStatusChangeHeadPage.getPurchaseName());
        supplierStatusChangeHead.setSupplierCode(supplierStatusChangeHeadPage.getSupplierCode());
        supplierStatusChangeHead.setToElsAccount(supplierStatusChangeHeadPage.getToElsAccount());
        supplierStatusChangeHead.setSupplierName(supplierStatusChangeHeadPage.getSupplierName());
        supplierStatusChangeHead.setSupplierId(supplierStatusChangeHeadPage.getSupplierId());
        supplierStatusChangeHead.setSupplierPropertiesOne(supplierStatusChangeHeadPage.getSupplierPropertiesOne());
        supplierStatusChangeHead.setFile(JSONObject.toJSONString(supplierStatusChangeAttachmentList));
        return supplierStatusChangeHead;
    }

    /**
     * Writes one item for the head. The head id must already be set, and the page's supplierId
     * must resolve to existing master data.
     */
    private void insertData(SupplierStatusChangeHeadVO supplierStatusChangeHeadPage,
                            SupplierStatusChangeHead supplierStatusChangeHead) {
        SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
        // The after snapshot is the page's properties copied onto a new master data VO. Its id is
        // taken from the current record so that both snapshots name the same supplier row.
        BeanUtils.copyProperties(supplierStatusChangeHeadPage,supplierMasterDataVO);
        SupplierMasterDataVO oldMasterDataVO = supplierMasterDataService.getDataById(supplierStatusChangeHeadPage.getSupplierId());
        supplierMasterDataVO.setId(oldMasterDataVO.getId());

        SupplierStatusChangeItem supplierStatusChangeItem = new SupplierStatusChangeItem();
        supplierStatusChangeItem.setHeadId(supplierStatusChangeHead.getId());
        supplierStatusChangeItem.setUpdateBeforeData(JSONObject.toJSONString(oldMasterDataVO));
        supplierStatusChangeItem.setUpdateAfterData(JSONObject.toJSONString(supplierMasterDataVO));
        List<JSONObject> checkList = supplierStatusChangeHeadPage.getCheckList();
        supplierStatusChangeItem.setCheckList(JSONObject.toJSONString(checkList));
        // Field records compare the old and new VOs under the "headData" group, which
        // getJsonDataById filters on when it rebuilds the detail.
        List<FieldRecordVo> list = SupplierFiledRecordAssist.getHeadFiledRecord("headData",
                oldMasterDataVO.getId(), "1", oldMasterDataVO, supplierMasterDataVO);
        supplierStatusChangeItem.setUpdateFieldData(JSONObject.toJSONString(list));
        supplierStatusChangeItemService.save(supplierStatusChangeItem);
    }

    @Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Items go first, then the head, inside one transaction.
		supplierStatusChangeItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id is converted with toString for the item delete and passed unchanged to
		// deleteById. A RuntimeException on any id rolls back the whole batch.
		for(Serializable id:idList) {
			supplierStatusChangeItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}
	
}
