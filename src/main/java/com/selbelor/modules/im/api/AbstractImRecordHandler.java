/*
 * Finds a record's people in charge in two steps: subclasses first fetch users over HTTP, then
 * pass that list with the record's type to a database step, whose result is returned.
 */
package com.selbelor.modules.im.api;

import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.vo.ImUserVo;

import java.util.List;

public abstract class AbstractImRecordHandler implements ImRecordHandlerApi {

    public abstract List<ImUserVo> getRecordPersonInChargeFromHttp(ImRecordDto imRecordDto);

    @Override
    public List<ImUserVo> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        List<ImUserVo> imRecordVoList = this.getRecordPersonInChargeFromHttp(imRecordDto);
        return this.getRecordPersonInChargeFromDb(imRecordVoList, imRecordDto.getType());
    }

    public abstract List<ImUserVo> getRecordPersonInChargeFromDb(List<ImUserVo> imRecordVoList, String type);
}
