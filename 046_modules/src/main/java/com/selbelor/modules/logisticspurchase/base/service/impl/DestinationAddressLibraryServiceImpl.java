/*
 * Maintains destination address records. Save and update share one validation step. Save also
 * fills in a missing arrive number from a code generator reached over RPC, and it sets the
 * not-deleted flag and effective status before inserting. Freeze and thaw switch the status of an
 * existing row by id and turn an affected-row count of zero into an error. Deletes pass ids
 * straight to the mapper.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.DestinationAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.enumerate.AddressTypeEnum;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.mapper.DestinationAddressLibraryMapper;
import com.selbelor.modules.logisticspurchase.base.service.DestinationAddressLibraryService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DestinationAddressLibraryServiceImpl extends BaseServiceImpl<DestinationAddressLibraryMapper, DestinationAddressLibrary> implements DestinationAddressLibraryService {


    @Override
    public void saveDestinationAddressLibrary(DestinationAddressLibrary destinationAddressLibrary) {
        // 校验数据
        this.check(destinationAddressLibrary);
        // 设置到达编号
        if(StrUtil.isBlank(destinationAddressLibrary.getArriveNumber())){
            // Validation has already run, so a record that fails it never requests a code; an
            // arrive number supplied by the caller is kept as is.
            BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
            // The rule key and the record itself go to the code generator, and the returned code
            // becomes the arrive number.
            String nextCode = baseRpcService.getNextCode("srmArriveNumber", destinationAddressLibrary);
            destinationAddressLibrary.setArriveNumber(nextCode);
        }
        // 设置默认值
        destinationAddressLibrary.setDeleted(CommonConstant.DEL_FLAG_0);
        // New records always start as effective and not deleted, whatever status the caller sent;
        // update does not reset these fields.
        destinationAddressLibrary.setStatus(StatusEnum.EFFECTIVE.getValue());
        this.baseMapper.insert(destinationAddressLibrary);
    }

    /**
     * 保存前数据校验
     */
    private void check(DestinationAddressLibrary destinationAddressLibrary){
        // Province and address type are checked for every record, before the type decides which
        // further field is required.
        Assert.isNotBlank(destinationAddressLibrary.getArriveProvince(), I18nUtil.translate("i18n_field_ufbzxOLV_9776f3a", "到达省份不能为空"));
        Assert.isNotBlank(destinationAddressLibrary.getArriveAddressType(), I18nUtil.translate("i18n_field_nRAcxOLV_da07d090", "地址类型不能为空"));
        //类型为公路则到达地级市必填
        if(AddressTypeEnum.HIGHWAY.getValue().equals(destinationAddressLibrary.getArriveAddressType())){
            // Only a type equal to the highway value reaches here and needs the arrive city.
            Assert.isNotBlank(destinationAddressLibrary.getArriveCity(), I18nUtil.translate("i18n_field_ufntKxOLV_349f56ad", "到达地级市不能为空"));
        }else{
            // Any other type value, including one outside AddressTypeEnum, needs the city station
            // instead of the city.
            Assert.isNotBlank(destinationAddressLibrary.getArriveCityStation(), I18nUtil.translate("i18n_field_nRAcxOLV_da07d090", "到达地区不能为空"));
        }
    }

    @Override
    public void updateDestinationAddressLibrary(DestinationAddressLibrary destinationAddressLibrary) {
        // Update applies the same checks as save, but it generates no number and sets no defaults,
        // and it writes the record by its id.
        this.check(destinationAddressLibrary);
        this.baseMapper.updateById(destinationAddressLibrary);
    }

    @Override
    public void delDestinationAddressLibrary(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchDestinationAddressLibrary(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void frozenDestinationAddressLibrary(String id) {
        // 设置状态为已冻结
        DestinationAddressLibrary destinationAddressLibrary = new DestinationAddressLibrary();
        // A fresh entity carrying only the id and the new status is written, so the row is not
        // read first.
        destinationAddressLibrary.setId(id);
        destinationAddressLibrary.setStatus(StatusEnum.FROZEN.getValue());
        int count = this.baseMapper.updateById(destinationAddressLibrary);
        // updateById returns the number of rows changed; zero means no row has this id, and this
        // is reported as stale data so the user refreshes.
        if(count == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void thawDestinationAddressLibrary(String id) {
        // 设置状态为已生效
        DestinationAddressLibrary destinationAddressLibrary = new DestinationAddressLibrary();
        destinationAddressLibrary.setId(id);
        // Thawing sets the status back to effective, the same value a new record gets on save.
        destinationAddressLibrary.setStatus(StatusEnum.EFFECTIVE.getValue());
        int count = this.baseMapper.updateById(destinationAddressLibrary);
        if(count == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }
}
