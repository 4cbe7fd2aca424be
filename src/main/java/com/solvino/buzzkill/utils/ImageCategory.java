/*
 * Lists image categories, each built from an int argument and a StringHolder label. Every label
 * wraps a string resource ID with an empty argument array, so none of the texts takes format
 * arguments.
 */
package com.solvino.buzzkill.utils;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.utils.holder.StringHolder;

import org.jetbrains.annotations.NotNull;

public enum ImageCategory {
  HOT_DOG(50, new StringHolder(R.string.hot_dog, new Object[0])),
  EATING(62, new StringHolder(R.string.eating, new Object[0])),
  PERSON(66, new StringHolder(R.string.person, new Object[0])),
  PRODUCT(78, new StringHolder(R.string.product, new Object[0])),
  COMPUTER(89, new StringHolder(R.string.computer, new Object[0])),
  MONOCHROME(91, new StringHolder(R.string.monochrome, new Object[0])),
  POSTER(93, new StringHolder(R.string.poster, new Object[0])),
  CLOCK(111, new StringHolder(R.string.clock, new Object[0])),
  CAT(118, new StringHolder(R.string.cat, new Object[0])),
  SCREENSHOT(121, new StringHolder(R.string.screenshot, new Object[0])),
  COFFEE(181, new StringHolder(R.string.coffee, new Object[0])),
  FOOD(184, new StringHolder(R.string.food, new Object[0])),
  FRUIT(187, new StringHolder(R.string.fruit, new Object[0])),
  PIZZA(276, new StringHolder(R.string.pizza, new Object[0])),
  PET(277, new StringHolder(R.string.pet, new Object[0])),
  SPACE(295, new StringHolder(R.string.space, new Object[0])),
  TELEVISION(310, new StringHolder(R.string.television, new Object[0])),
  WEB_PAGE(324, new StringHolder(R.string.web_page, new Object[0])),
  RACING(380, new StringHolder(R.string.racing, new Object[0])),
  DOG(360, new StringHolder(R.string.dog, new Object[0])),
  GARDEN(357, new StringHolder(R.string.garden, new Object[0])),
  BUILDING(366, new StringHolder(R.string.building, new Object[0])),
  AIRPLANE(367, new StringHolder(R.string.airplane, new Object[0])),
  BABY(421, new StringHolder(R.string.baby, new Object[0])),
  CAR(423, new StringHolder(R.string.car, new Object[0]));

  /**
   * This runs once for each constant when the enum class is initialised and stores the label that
   * callers read.
   */
  ImageCategory(int id, @NotNull StringHolder label) {
    this.label = label;
  }

  /**
   * The field is public and final, so each constant's label is fixed and read directly without a
   * getter. Ordinals and values() follow the declaration order above, not the numeric arguments,
   * which are not in ascending order.
   */
  public final StringHolder label;
}
