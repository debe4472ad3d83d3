package org.pelsaria.basketball.common.adapter;

/**
 * Lets one adapter choose a layout per item from its position and data.
 */
public interface MultiItemTypeSupport<T> {
	public int getLayoutId(int position, T t); // По позиции и обьекту возвращает ид лейаута (макета)

	public int getViewTypeCount(); // Сколько всего видов макетов

	public int getItemViewType(int positon, T t); // позиция и обьект
}
