/*
 * Tracks paging state: rows per page, total rows, derived page count, a start index such as 0 or
 * 1, the current page index and a row offset. Set the page size before the total, then pull page
 * numbers or offsets, where each pull also advances the index; afresh rewinds for a new query.
 */
package com.android.business.entity;

import java.io.Serializable;

public class Pager implements Serializable {

	public static final int PAGE_INDEX_START_ONE = 1;
	private static final int DEFAULT_PAGE_ROW = 20;

	public void afresh() {
		this.pageIndex = startPageIndex;
		this.pageTotal = 0;
		this.total = 0;
		this.offset = 0;
	}

	// 计算出每一页的偏移量
	public int getAutoOffset() {
		// getPageIndex advances pageIndex, so each call moves on a page: with start 0, 20 rows and
		// 45 total, calls give 20, 40, then 40 again at the last page.
		int pageIndex = getPageIndex();
		int pageRow = getPageRow();
		int autoOffset = pageIndex * pageRow;
		return autoOffset;
	}

	public int getOffset() {
		return offset;
	}

	// 获取下一页的页码，已是最后一页时返回当前页码
	public int getPageIndex() {
		// Once lastPage holds, repeated calls keep returning the same number.
		if (lastPage()) {
			return pageIndex;
		} else {
			return ++pageIndex;
		}
	}

	/**
	 * 获取每一页的行数
	 */
	public int getPageRow() {
		return pageRow;
	}

	/**
	 * 获取总页数
	 */
	public int getPageTotal() {
		return pageTotal;
	}

	/**
	 * 获取开始页索引，中间页码是这个值的顺序累加
	 */
	public int getStartPageIndex() {
		return startPageIndex;
	}

	public int getTotal() {
		return total;
	}

	public boolean lastOffset() {
		if (total == 0) {
			return true;
		} else {
			// True only when offset equals total exactly; an offset past total counts as not last.
			if (total - offset == 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	public boolean lastPage() {
		if (total == 0) {
			return true;
		} else {
			// Pages used so far are pageIndex + 1 - startPageIndex; with 3 pages and start 0 the
			// last index is 2, since 3 - 3 is 0.
			if (pageTotal - (pageIndex + 1 - startPageIndex) == 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 设置偏移量
	 * 
	 * @param offset
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 * 设置当前页码
	 * 
	 * @param pageIndex
	 */
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageRow(int pageRow) {
		this.pageRow = pageRow;
	}

	/**
	 * 设置总页数
	 * 
	 * @param pageTotal
	 */
	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}

	public void setStartPageIndex(int startPageIndex) {
		this.startPageIndex = startPageIndex;
	}

	/**
	 * 设置总数量则会自动计算总页数
	 * 
	 * @param total
	 */
	public void setTotal(int total) {
		if (total > 0) {
			// Rounds up with the current pageRow, so a pageRow of 0 throws ArithmeticException: 45
			// rows at 20 per page is 2 full pages plus 5 rows, so 3. A total of 0 or less keeps
			// the old pageTotal.
			int addNum = total % this.pageRow;
			int exactTotal = total / this.pageRow;
			if (addNum > 0) {
				exactTotal = exactTotal + 1;
			}
			// 计算总页数
			setPageTotal(exactTotal);
		}
		this.total = total;
	}

	// 每页的行数
	private int pageRow = DEFAULT_PAGE_ROW;
	// 总行数
	private int total;
	// 总页数
	private int pageTotal;
	// 开始页码,默认是0，表示页码索引是从0开始的，从1开始可更改成1
	private int startPageIndex = 0;// 开始页码，默认从0页开始
	// 页码索引
	private int pageIndex;
	// 页码偏移量
	private int offset;

	public Pager() {

	}

	public Pager(int startPageIndex) {
		super();
		this.startPageIndex = startPageIndex;
		this.pageIndex = startPageIndex;
	}
}
