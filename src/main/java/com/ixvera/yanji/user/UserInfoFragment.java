package com.ixvera.yanji.user;

import androidx.fragment.app.Fragment;

/**
 * 个人信息页。MyFragment 只创建它，尚未把它放进任何容器。
 */
public class UserInfoFragment extends Fragment {
}
