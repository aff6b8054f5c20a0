/*
 * A view model that holds the editor's current menu level and the menu entries for it. The
 * constructor posts FIRST_MAIN as the starting level. loadMenu builds the first- or second-level
 * entry list from the launch option's id list or from MenuState defaults, caches it in MenuState,
 * and sets it on menuList. Any other level yields a new empty list.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;

import java.util.ArrayList;
import java.util.List;

public final class FileViewModel extends AndroidViewModel {
  public final MutableLiveData<List<com.huawei.hms.audioeditor.ui.bean.c>> menuList;
  public MenuState menuState;
  public final MutableLiveData<com.huawei.hms.audioeditor.ui.editor.menu.c.a_2> menuType;

    public FileViewModel(@NonNull Application application) {
      super(application);
      this.menuList = new MutableLiveData<>();
      this.menuType = new MutableLiveData<>();
      // No initializer sets menuState, so at this point it is always null and a MenuState is built
      // from the application context.
      if (this.menuState == null) {
        this.menuState = new MenuState(application.getApplicationContext());
      }
      // postValue may be called from any thread and reaches observers on a later main-thread pass,
      // unlike the setValue in loadMenu.
      this.menuType.postValue(com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.FIRST_MAIN);
    }

  public final void loadMenu(com.huawei.hms.audioeditor.ui.editor.menu.c.a_2 type) {
    MenuState menuState = this.menuState;
    menuState.getClass();
    // Ordinal 0 builds the first level, 1 builds the second, and any other ordinal gives an empty
    // list that is not cached.
    int ordinal = type.ordinal();
    List list = null;
    ArrayList arrayList = null;
    List list2 = null;
    if (ordinal != 0) {
      if (ordinal != 1) {
        arrayList = new ArrayList();
      } else if (menuState.secondMenuList == null || menuState.secondMenuList.isEmpty()) {
          menuState.secondMenuList = new ArrayList();
          AudioEditorLaunchOption launchOption =
                  com.huawei.hms.audioeditor.ui.common.a_2.e().d();
          int size = 0;
          if (launchOption != null) {
            list2 = launchOption.f();
            if (list2 != null) {
              size = list2.size();
            }
          }
            // Uses defaultSecondMenuIds when there is no launch option or it returns a null or
            // empty id list.
            if (launchOption == null || list2 == null || size == 0) {
              list2 = menuState.defaultSecondMenuIds;
            }
            if (list2.size() != 0) {
                for (int i = 0; i < list2.size(); i++) {
                  int intValue = ((Integer) list2.get(i)).intValue();
                  com.huawei.hms.audioeditor.ui.bean.c cVar2 =
                                  MenuState.secondMenuMap.get(intValue);
                    // Keeps, in list order and duplicates included, only ids from 200 to 212 that
                    // have an entry in secondMenuMap; e.g. ids [201, 300] keep at most the entry
                    // for 201.
                    if (intValue >= 200
                            && intValue <= 212) {
                      if (cVar2 != null) {
                        menuState.secondMenuList.add(cVar2);
                      }
                    }
                }
            }
            arrayList = menuState.secondMenuList;
        } else {
          arrayList = menuState.secondMenuList;
        }
    } else {
        if (menuState.firstMenuList == null || menuState.firstMenuList.isEmpty()) {
          menuState.firstMenuList = new ArrayList();
          AudioEditorLaunchOption launchOption2 =
                  com.huawei.hms.audioeditor.ui.common.a_2.e().d();
          int size2 = 0;
          if (launchOption2 != null) {
            list = launchOption2.e();
            if (list != null) {
              size2 = list.size();
            }
          }
            if (launchOption2 == null || list == null || size2 == 0) {
              list = menuState.defaultFirstMenuIds;
            }
            if (list.size() != 0) {
                for (int i2 = 0; i2 < list.size(); i2++) {
                  int intValue2 = ((Integer) list.get(i2)).intValue();
                  com.huawei.hms.audioeditor.ui.bean.c cVar4 =
                                  MenuState.firstMenuMap.get ( intValue2 );
                    // The first level applies the same filter with ids 100 to 104 and
                    // firstMenuMap.
                    if (intValue2 >= 100
                            && intValue2 <= 104) {
                      if (cVar4 != null) {
                        menuState.firstMenuList.add(cVar4);
                      }
                    }
                }
            }
            arrayList = menuState.firstMenuList;
        } else {
          arrayList = menuState.firstMenuList;
        }
    }
    // setValue delivers at once and must run on the main thread, so loadMenu must be called there.
    this.menuList.setValue(arrayList);
  }
}
