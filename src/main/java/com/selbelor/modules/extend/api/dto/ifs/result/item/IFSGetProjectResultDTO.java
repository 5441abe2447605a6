package com.selbelor.modules.extend.api.dto.ifs.result.item;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * IFS 拉取项目信息的返回体：项目明细列表。
 */
@Data
public class IFSGetProjectResultDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An unset list stays null, not empty; check before iterating.
     */
    private List<IFSGetProjectDetailResultDTO> list;
}
