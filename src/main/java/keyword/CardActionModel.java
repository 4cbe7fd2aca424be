package keyword;

/**
 * The keyword choice card's payload (KeywordChoiceBindingModel.payload, variable 31 of row_keyword_choice, which
 * CardItemBinding2 keeps); the model compares it with equals.
 */
public class CardActionModel {
}
