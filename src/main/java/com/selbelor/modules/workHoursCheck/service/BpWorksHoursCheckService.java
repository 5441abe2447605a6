/*
 * Service contract for BpWorksHoursCheck records. It covers the basic create, edit and delete
 * operations, plus generation of monthly data for a month passed as a yyyy-MM string.
 */
package com.selbelor.modules.workHoursCheck.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.workHoursCheck.entity.BpWorksHoursCheck;

import java.util.List;

public interface BpWorksHoursCheckService extends IService<BpWorksHoursCheck> {

    void add(BpWorksHoursCheck bpWorksHoursCheck);
    /**
     * 编辑数据
     */
    void edit(BpWorksHoursCheck entity);
    /**
     * 通过id删除
     */
    void delete(String id);
    /**
     * 批量删除
     */
    void deleteBatch(List<String> ids);

    /**
     * 生成月工时信息
     * @param mouth yyyy-MM
     */
    void generatMouthMsg(String mouth);

    /**
     * Takes the same yyyy-MM month string as generatMouthMsg.
     */
    void generatMouthCheck(String mouth);
}
