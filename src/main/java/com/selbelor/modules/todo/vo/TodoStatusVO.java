package com.selbelor.modules.todo.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class TodoStatusVO implements Serializable {
    /**
     * Fixed version id lets serialized instances be read back after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 名字
     */
    private String name;
    /**
     * 值
     */
    private String value;

}
