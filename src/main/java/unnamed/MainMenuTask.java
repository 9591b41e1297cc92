package unnamed;

import com.zaltelix.forspongeebop.MainMenu_TMPActivity;

/**
 * MainMenuTask is only constructed by MainMenu_TMPActivity
 */
public final class MainMenuTask {

	public MainMenuTask(MainMenu_TMPActivity activity){
		// do nothing
	}

}
