package org.pelsaria.basketball.bean;

import java.util.List;

/**
 * The data object of UserApi.getMyDiamoData: the diamond balance (myMoney.money) and one page of
 * its history (myMoneyHistory[]). Built like MyEnergeInfo, whose keys differ.
 */
public class MyDiamoInfo {
	private MyMoneyBean myMoney;
	private List<MyMoneyHistoryBean> myMoneyHistory;

	public MyMoneyBean getMyMoney() {
		return myMoney;
	}

	public List<MyMoneyHistoryBean> getMyMoneyHistory() {
		return myMoneyHistory;
	}

	public static class MyMoneyBean {
		private String money;

		public String getMoney() {
			return money;
		}
	}

	/**
	 * addtime is a numeric string or "".
	 */
	public static class MyMoneyHistoryBean {
		private String addtime;
		private String acttitle;
		private String money;

		public String getAddtime() {
			return addtime;
		}

		public String getActtitle() {
			return acttitle;
		}

		public String getMoney() {
			return money;
		}
	}
}
