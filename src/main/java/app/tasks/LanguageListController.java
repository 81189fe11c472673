package app.tasks;

import org.telegram.ui.Components.i31;

/** The languages a sheet suggests: the one picked, and whether all of them show. */
public class LanguageListController {
    /** The code of the language picked, or null. */
    public String selectedLanguage;
    public boolean showAll;

    /** Picks the language of a row that stands for one (its object is the language's code); false for other rows. */
    public boolean handleClick(i31 item) {
        if (item.G instanceof String) {
            selectedLanguage = (String) item.G;
            return true;
        }
        return false;
    }
}
