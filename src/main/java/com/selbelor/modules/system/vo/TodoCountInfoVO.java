package com.selbelor.modules.system.vo;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class TodoCountInfoVO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String moduleName;
	
	private String code;

	/**
	 * An Integer that may be null; equals compares it with Integer.equals, so 5 and 5 match even
	 * as distinct boxed objects.
	 */
	private Integer countNumber;
	
	private String pageRoute;
	
	private String icon;
	
	/**
	 * equals compares this list through List.equals, element by element in order, so the same
	 * entries in another order are not equal.
	 */
	private List<TodoStatusVO> statusList;

	public String getModuleName() {
		return moduleName;
	}

	public String getCode() {
		return code;
	}

	public Integer getCountNumber() {
		return countNumber;
	}

	public String getPageRoute() {
		return pageRoute;
	}

	public String getIcon() {
		return icon;
	}

	public List<TodoStatusVO> getStatusList() {
		return statusList;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCountNumber(Integer countNumber) {
		this.countNumber = countNumber;
	}

	public void setPageRoute(String pageRoute) {
		this.pageRoute = pageRoute;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setStatusList(List<TodoStatusVO> statusList) {
		this.statusList = statusList;
	}

	/**
	 * The two objects are equal when each of the six fields is equal or both are null, and the
	 * other side's canEqual accepts this object.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof TodoCountInfoVO)) return false;
		final TodoCountInfoVO other = (TodoCountInfoVO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$moduleName = this.getModuleName();
		final Object other$moduleName = other.getModuleName();
		if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName)) return false;
		final Object this$code = this.getCode();
		final Object other$code = other.getCode();
		if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
		final Object this$countNumber = this.getCountNumber();
		final Object other$countNumber = other.getCountNumber();
		if (this$countNumber == null ? other$countNumber != null : !this$countNumber.equals(other$countNumber))
			return false;
		final Object this$pageRoute = this.getPageRoute();
		final Object other$pageRoute = other.getPageRoute();
		if (this$pageRoute == null ? other$pageRoute != null : !this$pageRoute.equals(other$pageRoute)) return false;
		final Object this$icon = this.getIcon();
		final Object other$icon = other.getIcon();
		if (this$icon == null ? other$icon != null : !this$icon.equals(other$icon)) return false;
		final Object this$statusList = this.getStatusList();
		final Object other$statusList = other.getStatusList();
		if (this$statusList == null ? other$statusList != null : !this$statusList.equals(other$statusList))
			return false;
		return true;
	}

	/**
	 * Subclasses that add fields override this to accept only their own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof TodoCountInfoVO;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result*59 plus its hash, with 43 used for a null field; with
		// every field null, the result runs 1, 102, 6061, 357642, and so on, and int overflow
		// wraps silently on later fields.
		final int PRIME = 59;
		int result = 1;
		final Object $moduleName = this.getModuleName();
		result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
		final Object $code = this.getCode();
		result = result * PRIME + ($code == null ? 43 : $code.hashCode());
		final Object $countNumber = this.getCountNumber();
		result = result * PRIME + ($countNumber == null ? 43 : $countNumber.hashCode());
		final Object $pageRoute = this.getPageRoute();
		result = result * PRIME + ($pageRoute == null ? 43 : $pageRoute.hashCode());
		final Object $icon = this.getIcon();
		result = result * PRIME + ($icon == null ? 43 : $icon.hashCode());
		final Object $statusList = this.getStatusList();
		result = result * PRIME + ($statusList == null ? 43 : $statusList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "TodoCountInfoVO(moduleName=" + this.getModuleName() + ", code=" + this.getCode() + ", countNumber=" + this.getCountNumber() + ", pageRoute=" + this.getPageRoute() + ", icon=" + this.getIcon() + ", statusList=" + this.getStatusList() + ")";
	}
}
