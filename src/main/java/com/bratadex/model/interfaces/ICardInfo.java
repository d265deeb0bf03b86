package com.bratadex.model.interfaces;

/**
 * Details of a fidelity card as the card service reports them.
 */
public interface ICardInfo {
}
